/*
 * Holds what an asset load needs and passes results to a LoadCallback through an Executor. The
 * constructor stores the executor, callback, path and cache file, then picks expectedSignature
 * from Build.VERSION.SDK_INT: levels 24 to 33 map onto five SdkVersionBytes tables, and any other
 * level leaves it null. openAssetStream opens the asset through a file descriptor and turns a
 * compressed-asset failure into callback.onFallback. dispatch wraps a position and payload in a
 * kind-0 TaskRunnable, so the callback's onResult runs on whatever thread the executor uses.
 */
package app.asset;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetLoader {

    public final Executor executor;
    public final LoadCallback callback;
    public final String assetPath;
    public final File cacheFile;
    public final byte[] expectedSignature;
    public byte[] sdkSignature;
    public AssetEntry[] listeners;
    public boolean closed = false;

    public AssetLoader(AssetManager assetManager, Executor executor, LoadCallback callback, String assetPath, File cacheFile) {
        this.executor = executor;
        this.callback = callback;
        this.assetPath = assetPath;
        this.cacheFile = cacheFile;

        byte[] sig = null;
        int sdkInt = Build.VERSION.SDK_INT;
        // Levels share tables in groups, e.g. 25 gets API_24, 29 gets API_28 and 32 gets API_31.
        if (sdkInt >= 24 && sdkInt <= 33) {
            switch (sdkInt) {
                case 24:
                case 25:
                    sig = SdkVersionBytes.API_24;
                    break;
                case 26:
                    sig = SdkVersionBytes.API_26;
                    break;
                case 27:
                    sig = SdkVersionBytes.API_27;
                    break;
                case 28:
                case 29:
                case 30:
                    sig = SdkVersionBytes.API_28;
                    break;
                case 31:
                case 32:
                case 33:
                    sig = SdkVersionBytes.API_31;
                    break;
                default:
                    break;
            }
        }
        this.expectedSignature = sig;
    }

    public final FileInputStream openAssetStream(AssetManager assetManager, String assetPath) throws IOException {
        FileInputStream fis = null;
        try {
            // openFd works only for assets stored uncompressed; IOExceptions other than
            // FileNotFoundException propagate to the caller.
            fis = assetManager.openFd(assetPath).createInputStream();
        } catch (FileNotFoundException e) {
            String msg = e.getMessage();
            // Every FileNotFoundException yields a null stream, but only one whose message
            // mentions compression calls onFallback; a null message is skipped.
            if (msg != null && msg.contains("compressed")) {
                callback.onFallback();
            }
        }
        return fis;
    }
    public final void dispatch(int position, Serializable payload) {
        // Kind 0 makes TaskRunnable read this loader's callback when the executor runs it.
        Runnable task = new TaskRunnable(this, position, payload, 0);
        executor.execute(task);
    }
}

/*
 * Receives a decoded bitmap from the Fresco image pipeline, writes it as a JPEG file and reports
 * the outcome on the owner's main handler. Mode 0 serves the wallpaper activity and posts a
 * SaveResultRunnable. Any other mode serves the wallpaper fragment and posts a WallpaperRetryTask.
 * Both paths use the same outcome codes: 0 when the bitmap is null, 1 after the file is written
 * and announced to the media scanner, and 2 when writing throws an IOException. onFailureImpl is
 * empty, so a failed fetch posts no outcome.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import app.task.WallpaperRetryTask;

import best.hd.wallpapers.beautiful.model.activity.AlpwActivityWpsbg;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentWpsbg;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class SaveImageSubscriber extends BaseBitmapDataSubscriber {

    public final int mode;
    /**
     * target is cast according to mode: AlpwActivityWpsbg for mode 0 and FlapFragmentWpsbg
     * otherwise. SaveResultRunnable reads it back through this field.
     */
    public final Object target;
    public final Activity activity;
    /**
     * directory and fileName together name the output file. If directory does not exist, opening
     * the stream throws an IOException, which is reported as outcome 2.
     */
    public final String directory;
    public final String fileName;

    public SaveImageSubscriber(Object target, Activity activity, String directory, String fileName, int mode) {
        this.mode = mode;
        this.target = target;
        this.activity = activity;
        this.directory = directory;
        this.fileName = fileName;
    }

    @Override
    public final void onNewResultImpl(Bitmap bitmap) {
        int mode = this.mode;
        String fileName = this.fileName;
        String directory = this.directory;
        Activity activity = this.activity;
        Object target = this.target;
        switch (mode) {
            case 0:
                if (bitmap == null) {
                    ((AlpwActivityWpsbg) target).mainHandler.post(new SaveResultRunnable(this, activity, 0));
                } else {
                    // Creates the PixelStudio folder in external storage when it is missing. mkdir
                    // creates only that one folder, not any missing parents.
                    File file = new File(Environment.getExternalStorageDirectory(), "PixelStudio");
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    File file2 = new File(directory, fileName);
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                        // Quality 100 is the highest JPEG quality setting.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        // The media scanner broadcast adds the new file to the device's media
                        // index.
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(file2));
                        activity.sendBroadcast(intent);
                        AlpwActivityWpsbg target2 = (AlpwActivityWpsbg) target;
                        // The result is posted rather than run here, so the UI work happens on the
                        // target's main handler thread rather than on whichever thread delivered
                        // the bitmap.
                        target2.mainHandler.post(new SaveResultRunnable(this, activity, 1));
                    } catch (IOException e) {
                        ((AlpwActivityWpsbg) target).mainHandler.post(new SaveResultRunnable(this, activity, 2));
                        e.printStackTrace();
                    }
                }
                break;
            default:
                // Same steps as mode 0, but the outcomes go to the fragment's handler as a
                // WallpaperRetryTask, with the same 0, 1 and 2 codes.
                if (bitmap == null) {
                    ((FlapFragmentWpsbg) target).mainHandler.post(new WallpaperRetryTask(this, activity, 0));
                } else {
                    File file3 = new File(Environment.getExternalStorageDirectory(), "PixelStudio");
                    if (!file3.exists()) {
                        file3.mkdir();
                    }
                    File file4 = new File(directory, fileName);
                    try (FileOutputStream fileOutputStream2 = new FileOutputStream(file4)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream2);
                        fileOutputStream2.flush();
                        fileOutputStream2.close();

                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(file4));
                        activity.sendBroadcast(intent);

                        FlapFragmentWpsbg fragment = (FlapFragmentWpsbg) target;
                        fragment.mainHandler.post(new WallpaperRetryTask(this, activity, 1));
                    } catch (IOException e2) {
                        ((FlapFragmentWpsbg) target).mainHandler.post(new WallpaperRetryTask(this, activity, 2));
                        e2.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public final void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
    }
}

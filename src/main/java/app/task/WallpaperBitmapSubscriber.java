/*
 * Receives a decoded bitmap from Fresco's image pipeline and sets it as the device wallpaper. It
 * then posts a WallpaperResultTask to the fragment's main handler with the outcome: 0 for no
 * bitmap, 1 for success, and 2 when setting the wallpaper throws.
 */
package app.task;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentWpsbg;

import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;

public final class WallpaperBitmapSubscriber extends BaseBitmapDataSubscriber {
    public final FlapFragmentWpsbg flapFragmentWpsbg;
    public final Activity activity;

    public WallpaperBitmapSubscriber(FlapFragmentWpsbg f, FragmentActivity activity) {
        this.flapFragmentWpsbg = f;
        this.activity = activity;
    }

    /**
     * No task is posted here, so a failed fetch does not reach endWallpaperAction or clear busy.
     */
    @Override
    public final void onFailureImpl(DataSource dataSource) {
    }

    @Override
    public final void onNewResultImpl(Bitmap bmp) {
        WallpaperBitmapSubscriber localSub = this;
        FlapFragmentWpsbg fragment = this.flapFragmentWpsbg;
        Activity act = this.activity;

        if (bmp == null) {
            fragment.mainHandler.post(new WallpaperResultTask(localSub, act, 0));
            return;
        } else {
            try {
                // setBitmap runs inside the callback because Fresco only keeps the bitmap valid
                // while onNewResultImpl is running.
                WallpaperManager.getInstance(act.getApplicationContext()).setBitmap(bmp);
                fragment.mainHandler.post(new WallpaperResultTask(localSub, act, 1));
            } catch (Exception e) {
                fragment.mainHandler.post(new WallpaperResultTask(localSub, act, 2));
                e.printStackTrace();
            }
        }
    }
}

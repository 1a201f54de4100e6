/*
 * Sets a bitmap delivered by the Fresco pipeline as the device wallpaper for the wallpaper
 * activity. The outcome is reported on the activity's main handler as a WpsbgResultRunnable: 0
 * when the bitmap is null, 1 when setBitmap succeeds and 2 when it throws. onFailureImpl is empty,
 * so a failed fetch posts nothing.
 */
package app.listeners;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import best.hd.wallpapers.beautiful.model.activity.AlpwActivityWpsbg;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;

public final class WallpaperBitmapSubscriber extends BaseBitmapDataSubscriber {
    public final AlpwActivityWpsbg activity;

    public WallpaperBitmapSubscriber(AlpwActivityWpsbg activity) {
        this.activity = activity;
    }

    @Override
    public final void onNewResultImpl(Bitmap bitmap) {
        AlpwActivityWpsbg activity = this.activity;
        // A null bitmap returns early, so setBitmap is never handed null.
        if (bitmap == null) {
            activity.mainHandler.post(new WpsbgResultRunnable(this, 0));
            return;
        }
        // Any exception from WallpaperManager, checked or unchecked, is caught and reported as 2,
        // so this callback does not throw back into the pipeline.
        try {
            WallpaperManager.getInstance(activity.getApplicationContext()).setBitmap(bitmap);
            activity.mainHandler.post(new WpsbgResultRunnable(this, 1));
        } catch (Exception e) {
            activity.mainHandler.post(new WpsbgResultRunnable(this, 2));
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
    }
}

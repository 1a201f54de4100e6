/*
 * Runs on the wallpaper activity's main handler to report the outcome posted by
 * WallpaperBitmapSubscriber: 0 for a null bitmap, 1 for success and 2 for a failure. Every mode
 * calls showErrorView, clears permissionRequested and shows a short toast. Mode 1 uses one message
 * resource, and modes 0 and 2 share another.
 */
package app.listeners;

import android.widget.Toast;

import best.hd.wallpapers.beautiful.model.activity.AlpwActivityWpsbg;

public final class WpsbgResultRunnable implements Runnable {

    public final int mode;
    public final WallpaperBitmapSubscriber subscriber;

    public WpsbgResultRunnable(WallpaperBitmapSubscriber subscriber, int mode) {
        this.mode = mode;
        this.subscriber = subscriber;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        WallpaperBitmapSubscriber subscriber = this.subscriber;
        switch (mode) {
            case 0:
                // The activity is read from the subscriber, so this runnable acts on whichever
                // activity the subscriber was built with and holds no reference of its own.
                AlpwActivityWpsbg activity = subscriber.activity;
                activity.showErrorView();
                activity.permissionRequested = false;
                Toast.makeText(activity, 2131755045, Toast.LENGTH_SHORT).show();
                break;
            case 1:
                AlpwActivityWpsbg activity2 = subscriber.activity;
                activity2.showErrorView();
                activity2.permissionRequested = false;
                Toast.makeText(activity2, 2131755044, Toast.LENGTH_SHORT).show();
                break;
            default:
                AlpwActivityWpsbg activity3 = subscriber.activity;
                activity3.showErrorView();
                activity3.permissionRequested = false;
                Toast.makeText(activity3, 2131755045, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}

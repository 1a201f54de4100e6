/*
 * Runs on the main handler with the outcome posted by WallpaperBitmapSubscriber, and reaches the
 * fragment through that subscriber. Every mode calls endWallpaperAction and clears busy. Only mode
 * 1, a bitmap set as wallpaper, shows the success toast.
 */
package app.task;

import android.app.Activity;
import android.widget.Toast;

import best.hd.wallpapers.beautiful.R;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentWpsbg;

public final class WallpaperResultTask implements Runnable {
    public final int mode;
    public final WallpaperBitmapSubscriber wallpaperBitmapSubscriber;
    public final Activity activity;

    public WallpaperResultTask(WallpaperBitmapSubscriber localSub, Activity act, int mode) {
        this.mode = mode;
        this.wallpaperBitmapSubscriber = localSub;
        this.activity = act;
    }

    @Override
    public final void run() {
        switch (mode) {
            // Mode 0 means the pipeline delivered a null bitmap.
            case 0: {
                FlapFragmentWpsbg fragment = wallpaperBitmapSubscriber.flapFragmentWpsbg;
                fragment.endWallpaperAction();

                fragment.busy = false;
                Toast.makeText(activity, R.string.alpw_action_failed, Toast.LENGTH_SHORT).show();
                break;
            }

            case 1: {
                FlapFragmentWpsbg fragment = wallpaperBitmapSubscriber.flapFragmentWpsbg;
                fragment.endWallpaperAction();

                fragment.busy = false;
                Toast.makeText(activity, R.string.alpw_wallpaper_success, Toast.LENGTH_SHORT).show();
                break;
            }

            default:
            // Mode 2 means setBitmap threw. Any other mode value gets the same failure handling,
            // so mode 5, for example, also shows the failure toast.
            case 2: {
                FlapFragmentWpsbg fragment = wallpaperBitmapSubscriber.flapFragmentWpsbg;
                fragment.endWallpaperAction();

                fragment.busy = false;
                Toast.makeText(activity, R.string.alpw_action_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }
}

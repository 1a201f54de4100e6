/*
 * Finishes an action for a fragment reached through a SaveImageSubscriber and reports it with a
 * toast shown on ctx. Mode 1 is success, while 0, 2 and any other value are failure. Every mode
 * calls endAction rather than endWallpaperAction and clears busy.
 */
package app.task;

import app.listeners.SaveImageSubscriber;

import android.app.Activity;
import android.widget.Toast;

import best.hd.wallpapers.beautiful.R;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentWpsbg;

public final class WallpaperRetryTask implements Runnable {
    public final int mode;
    public final SaveImageSubscriber saveImageSubscriber;
    public final Activity ctx;

    public WallpaperRetryTask(SaveImageSubscriber localSub, Activity ctx, int mode) {
        this.mode = mode;
        this.saveImageSubscriber = localSub;
        this.ctx = ctx;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // The subscriber's target must be a FlapFragmentWpsbg. Any other type makes this
                // cast throw ClassCastException before endAction or the toast runs.
                FlapFragmentWpsbg fragment = (FlapFragmentWpsbg) saveImageSubscriber.target;
                fragment.endAction();

                fragment.busy = false;
                Toast.makeText(ctx, R.string.alpw_action_failed, Toast.LENGTH_SHORT).show();
                break;
            }

            case 1: {
                FlapFragmentWpsbg fragment = (FlapFragmentWpsbg) saveImageSubscriber.target;
                fragment.endAction();

                fragment.busy = false;
                Toast.makeText(ctx, R.string.alpw_action_success, Toast.LENGTH_SHORT).show();
                break;
            }

            default:
            case 2: {
                FlapFragmentWpsbg fragment = (FlapFragmentWpsbg) saveImageSubscriber.target;
                fragment.endAction();

                fragment.busy = false;
                Toast.makeText(ctx, R.string.alpw_action_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }
}

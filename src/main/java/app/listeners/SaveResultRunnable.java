/*
 * Runs on the wallpaper activity's main handler to report a save outcome from SaveImageSubscriber.
 * Each mode returns the activity to its preview, clears permissionRequested and shows a short
 * toast. Mode 1 (saved) uses one message resource, while mode 0 (no bitmap) and any other mode
 * (write failed) share another.
 */
package app.listeners;

import android.app.Activity;
import android.widget.Toast;

import best.hd.wallpapers.beautiful.model.activity.AlpwActivityWpsbg;

public final class SaveResultRunnable implements Runnable {

    public final int mode;
    public final Activity activity;
    public final SaveImageSubscriber subscriber;

    public SaveResultRunnable(SaveImageSubscriber subscriber, Activity activity, int mode) {
        this.mode = mode;
        this.subscriber = subscriber;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Activity context = this.activity;
        SaveImageSubscriber subscriber = this.subscriber;
        switch (mode) {
            case 0:
                // The subscriber's target is cast to AlpwActivityWpsbg, so only subscribers built
                // with mode 0 may post this runnable, as the posts in SaveImageSubscriber do.
                AlpwActivityWpsbg target = (AlpwActivityWpsbg) subscriber.target;
                target.showPreview();
                target.permissionRequested = false;
                Toast.makeText(context, 2131755045, Toast.LENGTH_SHORT).show();
                break;
            case 1:
                AlpwActivityWpsbg target2 = (AlpwActivityWpsbg) subscriber.target;
                target2.showPreview();
                target2.permissionRequested = false;
                Toast.makeText(context, 2131755035, Toast.LENGTH_SHORT).show();
                break;
            default:
                AlpwActivityWpsbg target3 = (AlpwActivityWpsbg) subscriber.target;
                target3.showPreview();
                target3.permissionRequested = false;
                Toast.makeText(context, 2131755045, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}

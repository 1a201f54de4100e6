/*
 * Reports a result on the wallpaper activity. Every mode restores the preview, clears
 * permissionRequested and shows a short toast. Mode 0 uses one message resource and all other
 * modes use another.
 */
package app.listeners;

import android.app.Activity;
import android.widget.Toast;

import best.hd.wallpapers.beautiful.model.activity.AlpwActivityWpsbg;

public final class WpsbgErrorRunnable implements Runnable {

    public final int mode;
    public final AlpwActivityWpsbg activity;
    public final Activity context;

    /**
     * Two activities are kept: alpwActivityWpsbg receives the state changes, and context is used
     * only to show the toast. The same activity may be passed for both.
     */
    public WpsbgErrorRunnable(AlpwActivityWpsbg alpwActivityWpsbg, Activity context, int mode) {
        this.mode = mode;
        this.activity = alpwActivityWpsbg;
        this.context = context;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Activity context = this.context;
        AlpwActivityWpsbg activity = this.activity;
        switch (mode) {
            case 0:
                activity.showPreview();
                activity.permissionRequested = false;
                Toast.makeText(context, 2131755035, Toast.LENGTH_SHORT).show();
                break;
            default:
                activity.showPreview();
                activity.permissionRequested = false;
                Toast.makeText(context, 2131755045, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}

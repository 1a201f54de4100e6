/*
 * Task for the wallpaper activity, chosen by mode. Mode 0 checks whether the activity's current
 * fileName is a favorite and posts the answer to the main handler as a ViewStateRunnable in mode
 * 0, which sets the favorite button. Mode 1 and any other mode show the error view, clear
 * permissionRequested and show a toast, each with a different message resource.
 */
package app.listeners;

import android.widget.Toast;

import best.hd.wallpapers.beautiful.model.activity.AlpwActivityWpsbg;

public final class WpsbgTaskRunnable implements Runnable {

    public final int mode;
    public final AlpwActivityWpsbg activity;

    public WpsbgTaskRunnable(AlpwActivityWpsbg activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        AlpwActivityWpsbg activity = this.activity;
        switch (mode) {
            case 0:
                // The lookup runs on whatever thread runs this task. Only the button update is
                // handed to mainHandler, so the view is touched on that handler's thread even when
                // this task runs elsewhere.
                boolean result = activity.viewModel.isFavorite(activity.fileName);
                activity.mainHandler.post(new ViewStateRunnable(0, activity, result));
                break;
            case 1:
                activity.showErrorView();
                activity.permissionRequested = false;
                Toast.makeText(activity, 2131755044, Toast.LENGTH_SHORT).show();
                break;
            default:
                activity.showErrorView();
                Toast.makeText(activity, 2131755045, Toast.LENGTH_SHORT).show();
                activity.permissionRequested = false;
                break;
        }
    }
}

/*
 * Handles a button click in an activity's alert dialog: every mode dismisses the dialog, and mode
 * 1 also finishes the activity.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import best.hd.wallpapers.beautiful.model.activity.AlpwActivityTabs;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final int mode;
    public final AlpwActivityTabs activity;
    public final AlertDialog dialog;

    public DialogDismissClickListener(AlpwActivityTabs activity, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View viewTwo) {
        int mode = this.mode;
        AlertDialog dialog = this.dialog;
        // Mode 2 and any unlisted mode only dismiss the dialog. Mode 1 dismisses it before calling
        // finish() on the activity.
        switch (mode) {
            default:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                activity.finish();
                break;
            case 2:
                dialog.dismiss();
                break;
        }
    }
}

/*
 * Handles the submit click of a rating dialog shown over the tabs activity. A rating of 3 or more
 * opens the app's own store page through a market: URI built from the package name. A lower rating
 * only shows a thank-you toast. Either way the dialog is then dismissed and AppPrefs records that
 * the app was rated. Mode 0 and every other mode run the same steps.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRatingBar;

import best.hd.wallpapers.beautiful.model.AppPrefs;
import best.hd.wallpapers.beautiful.model.activity.AlpwActivityTabs;

public final class RatingDialogClickListener implements View.OnClickListener {

    public final int mode;
    public final AlpwActivityTabs context;
    public final AlertDialog dialog;
    public final AppCompatRatingBar ratingBar;

    public RatingDialogClickListener(AlpwActivityTabs context, AppCompatRatingBar ratingBar, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.context = context;
        this.ratingBar = ratingBar;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        AlertDialog dialog = this.dialog;
        Context context = this.context;
        RatingBar ratingBar = this.ratingBar;
        switch (mode) {
            default:
                // The threshold is inclusive: a rating of 3.0 opens the store page, while 2.5
                // shows the toast.
                if (ratingBar.getRating() >= 3.0f) {
                    // startActivity throws when no installed app handles the market scheme. The
                    // exception is only logged, and the dismissal and rated flag below still run.
                    try {
                        String packageName = context.getPackageName();
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(context, "Thanks for your ratings", Toast.LENGTH_SHORT).show();
                }
                // Dismissal and setAppRated follow both branches, so a low rating is also recorded
                // as rated.
                dialog.dismiss();
                AppPrefs.getInstance(context).setAppRated();
                break;
            case 0:
                // Same threshold and steps as the default branch.
                if (ratingBar.getRating() >= 3f) {
                    try {
                        String packageName = context.getPackageName();
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(context, "Thanks for your ratings", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
                AppPrefs.getInstance(context).setAppRated();
                break;
        }
    }
}

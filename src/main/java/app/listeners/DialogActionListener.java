/*
 * Handles the positive buttons of three kinds of dialog: kind 0 dismisses and opens the store page
 * for a configured market id, and every other kind opens this app's system settings page so
 * permissions can be changed. Kind 1 casts the context to the detail activity, while the default
 * works on any Context.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import best.hd.wallpapers.beautiful.model.AppConstants;
import best.hd.wallpapers.beautiful.model.activity.AlpwActivityTabs;
import best.hd.wallpapers.beautiful.model.activity.AlpwActivityWpsbg;

public final class DialogActionListener implements android.content.DialogInterface.OnClickListener {

    public final int kind;
    public final Context context;

    public DialogActionListener(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Context context;
        int kind = this.kind;
        Context target = this.context;
        switch (kind) {
            case 0:
                AlpwActivityTabs alpwActivityTabs = (AlpwActivityTabs) target;
                dialogInterface.dismiss();
                String marketId = AppConstants.settings.getMarketId();
                // a missing or blank id falls back to this app's own package
                if (marketId != null && !marketId.replaceAll(" ", "").equals("")) {
                    context = alpwActivityTabs;
                } else {
                    context = alpwActivityTabs;
                    marketId = context.getPackageName();
                }
                try {
                    // A missing store app raises an exception that is caught and printed, and the
                    // dialog is already dismissed by then.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + marketId));
                    context.startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                AlpwActivityWpsbg alpwActivityWpsbg = (AlpwActivityWpsbg) target;
                try {
                    Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    settingsIntent.setData(Uri.fromParts("package", alpwActivityWpsbg.getPackageName(), null));
                    alpwActivityWpsbg.startActivity(settingsIntent);
                    // The dialog closes only after the settings screen has started; if starting it
                    // fails, the dialog stays open.
                    dialogInterface.dismiss();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                try {
                    Intent detailsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    detailsIntent.setData(Uri.fromParts("package", target.getPackageName(), null));
                    target.startActivity(detailsIntent);
                    dialogInterface.dismiss();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}

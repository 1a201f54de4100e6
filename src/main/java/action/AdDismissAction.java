package action;

import best.hd.wallpapers.beautiful.model.AppOpenAdManager;

/**
 * The dismissal action AlpcwApplication hands to AppOpenFullScreenCallback with the app-open ad
 * manager (kind 10). The callback keeps it and does its own work on dismissal.
 */
public final class AdDismissAction {
    public final AppOpenAdManager manager;
    public final int kind;

    public AdDismissAction(AppOpenAdManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }
}

/*
 * Reacts to the lifecycle of a shown app-open ad. On dismissal or show failure it drops the
 * manager's ad, clears both the manager's and the global showing flags, and asks the manager for a
 * fresh ad. A click only records AppConstants.adClicked, and the shown event does nothing.
 */
package best.hd.wallpapers.beautiful.model;

import android.app.Activity;
import android.content.Intent;

import action.AdDismissAction;

import best.hd.wallpapers.beautiful.model.activity.AlpwActivityTabs;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentFirst;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import androidx.core.content.ContextCompat;

/** FullScreenCallback for AppOpenAd. */
public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final AppOpenAdManager adManager;
    public final AdDismissAction fallbackCallback;
    public final Activity activity;

    public AppOpenFullScreenCallback(
            AppOpenAdManager adManager,
            AdDismissAction fallbackCallback,
            Activity activity) {
        this.adManager = adManager;
        this.fallbackCallback = fallbackCallback;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        adManager.appOpenAd = null;
        adManager.showing = false;
        AppConstants.adShowing = false;
        // Because appOpenAd was just set to null, loadAd's four-hour check cannot skip this, so a
        // request starts unless one is already loading.
        adManager.loadAd(activity);
        // Relaunches the tabs activity in a cleared task only while FlapFragmentFirst.dataStale is
        // false, and sets it to true first so a later dismissal does not relaunch again; with no
        // current activity nothing is started.
        if (!FlapFragmentFirst.dataStale
                && adManager.application.currentActivity
                != null) {
            FlapFragmentFirst.dataStale = true;
            Intent intent =
                    new Intent(adManager.application.currentActivity, AlpwActivityTabs.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ContextCompat.startActivity(
                    adManager.application.currentActivity, intent, null);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        adManager.appOpenAd = null;
        adManager.showing = false;
        AppConstants.adShowing = false;
        adManager.loadAd(activity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        AppConstants.adClicked = true;
    }
}

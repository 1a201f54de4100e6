/*
 * Handles a shown interstitial's full-screen events and resets InterstitialManager so the next ad
 * can load and show. Dismissal and failure to show both drop the used ad, clear the static showing
 * flag, and hand the saved activity, moda and position to the waiting tab, if there is one. Only
 * dismissal also resets the pacing statics. It then schedules two handler messages: one reopens
 * the show gate after the interval, and one preloads the next ad shortly before that.
 */
package ads;

import android.os.Handler;

import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentTabClass;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import best.hd.wallpapers.beautiful.model.AppConstants;

public final class InterstitialCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback owner;
    //----------------------------------------------------------------------------------------------
    public InterstitialCallback(InterstitialLoadCallback ownerp) {
        owner = ownerp;
    }
    //----------------------------------------------------------------------------------------------
    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        // A click marks the shared flag, as AdListenerProxy does for opened ads.
        AppConstants.adClicked = true;
    }
    //----------------------------------------------------------------------------------------------
    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        InterstitialManager interstitialManager = owner.manager;
        interstitialManager.interstitialAd = null;
        interstitialManager.isLoaded = false;
        InterstitialManager.showing = false;
        // These replace the starting values of 20 and 60000: after the first dismissal the cap is
        // 30 and the interval is 300000 ms, which is five minutes, and showCount restarts at 0.
        InterstitialManager.dailyCap = 30;
        InterstitialManager.intervalMillis = 300000;
        InterstitialManager.resumed = false;
        InterstitialManager.showCount = 0;
        interstitialManager.retryAttempt = 0;
        Handler handler = interstitialManager.handler;
        // Removing any queued message 2 first leaves a single gate timer; message 2 sets resumed
        // back to true after the full interval.
        handler.removeMessages(2);
        handler.sendEmptyMessageDelayed(2, InterstitialManager.intervalMillis);
        // The preload, message 0, is sent 15 seconds before the gate opens: 300000 - 15000 gives
        // 285000 ms, and the clamp matters only when the interval is under 15 seconds.
        int delay = InterstitialManager.intervalMillis - 15000;
        if (delay < 0) {
            delay = 0;
        }
        interstitialManager.handler.sendEmptyMessageDelayed(0, delay);
        FlapFragmentTabClass tab = interstitialManager.fragmentTab;
        if (tab != null) {
            tab.onInterstitialDone(interstitialManager.activity, interstitialManager.moda, interstitialManager.position);
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Unlike dismissal, a failed show leaves the pacing values and timers as they are and
        // schedules no reload here.
        super.onAdFailedToShowFullScreenContent(adError);
        InterstitialManager interstitialManager = owner.manager;
        interstitialManager.interstitialAd = null;
        interstitialManager.isLoaded = false;
        InterstitialManager.showing = false;
        FlapFragmentTabClass tab = interstitialManager.fragmentTab;
        if (tab != null) {
            tab.onInterstitialDone(interstitialManager.activity, interstitialManager.moda, interstitialManager.position);
        }
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
    }
    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }
}

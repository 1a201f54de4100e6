/*
 * Forwards ad lifecycle events from the ads SDK to the base AdListener, and the per-instance kind
 * picks any extra work. For every kind, opening an ad sets the shared AppConstants.adClicked flag.
 * On a failed load, kinds other than 0 and 1 treat owner as a NativeAdController: they count that
 * request off its pendingLoads and clear its loading flag once none are left. NativeAdListener
 * does the same count-down when a native ad loads.
 */
package ads;

import best.hd.wallpapers.beautiful.model.AppConstants;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdListenerProxy extends AdListener {
    /**
     * Read only on the failure path, where kinds other than 0 and 1 cast it to NativeAdController;
     * for kinds 0 and 1 it is never used here.
     */
    public final Object owner;
    /**
     * Selects the switch branch: 0 and 1 have their own cases, and any other value takes the
     * default branch.
     */
    public final int kind;
    //----------------------------------------------------------------------------------------------
    public AdListenerProxy(Object obj, int k) {
        kind = k;
        owner = obj;
    }
    //----------------------------------------------------------------------------------------------
    @Override
    public final void onAdClicked() {
        // Each branch only calls the base method, so kind changes nothing for clicks, closes,
        // impressions, loads or swipe clicks.
        switch (kind) {
            case 0:
                super.onAdClicked();
                break;
            default:
                super.onAdClicked();
                break;
        }
    }
    //----------------------------------------------------------------------------------------------
    @Override
    public final void onAdClosed() {
        switch (kind) {
            case 0:
                super.onAdClosed();
                break;
            default:
                super.onAdClosed();
                break;
        }
    }
    //----------------------------------------------------------------------------------------------
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (kind) {
            case 0:
                super.onAdFailedToLoad(loadAdError);
                break;
            case 1:
                super.onAdFailedToLoad(loadAdError);
                break;
            default:
                super.onAdFailedToLoad(loadAdError);
                // The cast throws ClassCastException if owner is not a NativeAdController, so a
                // default-kind proxy must be built with one.
                NativeAdController nativeAdController = (NativeAdController)owner;
                // The decrement comes before the check, so the last outstanding request clears
                // loading as the count goes from 1 to 0; the <= test also catches a count already
                // below zero.
                nativeAdController.pendingLoads--;
                if (nativeAdController.pendingLoads <= 0) {
                    nativeAdController.loading = false;
                    break;
                }
                break;
        }
    }
    //----------------------------------------------------------------------------------------------
    @Override
    public final void onAdImpression() {
        switch (kind) {
            case 0:
                super.onAdImpression();
                break;
            default:
                super.onAdImpression();
                break;
        }
    }
    //----------------------------------------------------------------------------------------------
    @Override
    public final void onAdLoaded() {
        switch (kind) {
            case 0:
                super.onAdLoaded();
                break;
            default:
                super.onAdLoaded();
                break;
        }
    }
    //----------------------------------------------------------------------------------------------
    @Override
    public final void onAdOpened() {
        switch (kind) {
            case 0:
                super.onAdOpened();
                // All three branches set the flag, so any ad opened through this listener marks
                // the app-wide clicked state.
                AppConstants.adClicked = true;
                break;
            case 1:
                super.onAdOpened();
                AppConstants.adClicked = true;
                break;
            default:
                super.onAdOpened();
                AppConstants.adClicked = true;
                break;
        }
    }
    //----------------------------------------------------------------------------------------------
    @Override
    public final void onAdSwipeGestureClicked() {
        switch (kind) {
            case 0:
                super.onAdSwipeGestureClicked();
                break;
            default:
                super.onAdSwipeGestureClicked();
                break;
        }
    }
}

/*
 * Completes a request started by AppOpenAdManager.loadAd. Success stores the ad and its load time,
 * which loadAd compares against four hours; either outcome clears loading so that later loadAd
 * calls are not ignored.
 */
package best.hd.wallpapers.beautiful.model;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/** Load Callback for App Open Ads. */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager adManager;

    public AppOpenLoadCallback(AppOpenAdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        adManager.appOpenAd = ad;
        adManager.loading = false;
        adManager.loadTime = (new Date()).getTime();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        adManager.loading = false;
    }
}

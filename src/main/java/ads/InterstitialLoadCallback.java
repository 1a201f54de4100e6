/*
 * Receives the outcome of an interstitial load started by InterstitialManager.loadAd and records
 * it on that manager. Success stores the ad, sets the loaded and available flags, resets the retry
 * count and attaches an InterstitialCallback for full-screen events. Failure clears the ad and,
 * only in retry mode 2, schedules another load through handler message 0.
 */
package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import best.hd.wallpapers.beautiful.model.AppConstants;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialManager manager;
    //----------------------------------------------------------------------------------------------
    public InterstitialLoadCallback(InterstitialManager managerp) {
        manager = managerp;
    }
    //----------------------------------------------------------------------------------------------
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        InterstitialManager interstitialManager = manager;
        interstitialManager.interstitialAd = null;
        interstitialManager.isLoaded = false;
        if (AppConstants.settings.getRetryMode() == 2) {
            int attempt = interstitialManager.retryAttempt;
            if (attempt < 3) {
                // The back-off grows by 30 seconds per attempt: attempts 0, 1 and 2 wait 30000,
                // 60000 and 90000 ms. Once three retries are used, each later failure waits a flat
                // 90000 ms and retryAttempt stops rising.
                long delay = (long) (attempt * 30000) + 30000;
                interstitialManager.retryAttempt = attempt + 1;
                interstitialManager.handler.sendEmptyMessageDelayed(0, delay);
            } else {
                interstitialManager.handler.sendEmptyMessageDelayed(0, 90000L);
            }
        }
    }
    //----------------------------------------------------------------------------------------------
    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        InterstitialManager interstitialManager = manager;
        // Resetting here makes the back-off start again at 30 seconds after any successful load.
        interstitialManager.retryAttempt = 0;
        interstitialManager.interstitialAd = interstitialAd;
        interstitialManager.isLoaded = true;
        interstitialManager.isAvailable = true;
        // The full-screen callback receives this load callback and reaches the manager through its
        // manager field.
        interstitialAd.setFullScreenContentCallback(new InterstitialCallback(this));
    }
}

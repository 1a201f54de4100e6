/*
 * Collects native ads loaded for a NativeAdController into its nativeAds queue. Each result counts
 * off pendingLoads, and loading is cleared once the count reaches zero.
 */
package ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdController owner;
    //----------------------------------------------------------------------------------------------
    public NativeAdListener(NativeAdController ownerp0) {
        owner = ownerp0;
    }
    //----------------------------------------------------------------------------------------------
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdController nativeAdController = owner;
        // An ad that arrives while the activity is destroyed, finishing or being recreated is
        // destroyed instead of queued, but it is still counted, so loading still clears.
        if (nativeAdController.activity.isDestroyed() || nativeAdController.activity.isFinishing() || nativeAdController.activity.isChangingConfigurations()) {
            nativeAd.destroy();
            nativeAdController.pendingLoads--;
            if (nativeAdController.pendingLoads <= 0) {
                nativeAdController.loading = false;
            }
        } else {
            // Only non-null ads are queued, but a null result still decrements the count below.
            if (nativeAd != null) {
                nativeAdController.nativeAds.offer(nativeAd);
            }

            nativeAdController.pendingLoads--;

            if (nativeAdController.pendingLoads <= 0) {
                nativeAdController.loading = false;
            }
        }
    }
}

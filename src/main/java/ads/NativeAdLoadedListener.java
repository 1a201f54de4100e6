/*
 * Stores a newly loaded native ad in a NativeAdHolder, keeping at most one ad there at a time.
 */
package ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdHolder holder;
    //----------------------------------------------------------------------------------------------
    public NativeAdLoadedListener(NativeAdHolder self) {
        holder = self;
    }
    //----------------------------------------------------------------------------------------------
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdHolder self = holder;
        // While the activity is live, the old ad is destroyed before it is replaced; otherwise the
        // new ad is destroyed at once and the holder keeps its current ad.
        if (!self.activity.isDestroyed() && !self.activity.isFinishing() && !self.activity.isChangingConfigurations()) {
            NativeAd currentAd = self.nativeAd;
            if (currentAd != null) {
                currentAd.destroy();
            }

            self.nativeAd = nativeAd;
        } else {
            nativeAd.destroy();
        }
    }
}

package support;

import ads.AdListenerProxy;
import ads.BannerAdHolder;

import com.google.android.gms.ads.AdView;

/**
 * Gives a BannerAdHolder its banner view, which reports through AdListenerProxy kind 0.
 */
public final class BannerAdBinding {
    public BannerAdBinding(BannerAdHolder holder) {
        holder.adView = new AdView(holder.context);
        holder.adView.setAdListener(new AdListenerProxy(holder, 0));
    }
}

/*
 * Waits for the holder's container to finish layout, then puts the holder's banner view into it
 * and sends a single ad request; the holder's loaded flag makes this happen once per holder.
 */
package ads;

import android.view.ViewTreeObserver;

import com.google.android.gms.ads.AdRequest;

/**
 * Once the BannerAdHolder's container is laid out, its banner goes into it and loads, once.
 */
public final class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BannerAdHolder holder;

    public BannerLayoutListener(BannerAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onGlobalLayout() {
        // Unregistered first, so later layout passes of the container do not call back again.
        holder.adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Any other listener on the same holder finds loaded already set and does nothing.
        if (!holder.loaded) {
            holder.loaded = true;
            holder.adView.setAdUnitId(holder.adUnitId);
            holder.adContainer.removeAllViews();
            holder.adContainer.addView(holder.adView);
            holder.adView.loadAd(new AdRequest.Builder().build());
        }
    }
}

package androidx.appcompat.view.menu;

import android.view.ViewTreeObserver;

import ads.BannerAdHolder;

import com.google.android.gms.ads.AdRequest;

/**
 * The shrunk build's global layout listener, one job per kind. Kind 2, the only one used: once the
 * BannerAdHolder's container is laid out, its banner goes into it and loads, once.
 */
public final class e_2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object owner;
    public final int kind;

    public e_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onGlobalLayout() {
        if (kind == 2) {
            BannerAdHolder holder = (BannerAdHolder) owner;
            holder.adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            if (!holder.loaded) {
                holder.loaded = true;
                holder.adView.setAdUnitId(holder.adUnitId);
                holder.adContainer.removeAllViews();
                holder.adContainer.addView(holder.adView);
                holder.adView.loadAd(new AdRequest.Builder().build());
            }
        }
    }
}

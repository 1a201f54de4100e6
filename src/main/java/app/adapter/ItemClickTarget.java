package app.adapter;

import ads.InterstitialManager;

import androidx.fragment.app.FragmentActivity;

import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentTabClass;
import best.hd.wallpapers.beautiful.model.moda.ModaWpsm;

/**
 * Click target shared by the list screens: target is the FlapFragmentMore, FlapFragmentTabCategory
 * or FlapFragmentTabClass whose list was tapped. The first two only hand their fragment to
 * ClickDispatcher through target.
 */
public final class ItemClickTarget {
    public final Object target;

    public ItemClickTarget(Object target) {
        this.target = target;
    }

    /**
     * A wallpaper tap on a FlapFragmentTabClass. A loaded interstitial is shown first, when the
     * pacing allows one, and its callback opens the viewer through onInterstitialDone. Otherwise
     * the viewer opens at once and the next ad is requested. A detached tab ignores the tap.
     */
    public final void onWallpaperClick(ModaWpsm wallpaper, int position) {
        FlapFragmentTabClass tab = (FlapFragmentTabClass) this.target;
        FragmentActivity activity = tab.getActivity();
        if (activity == null) {
            return;
        }
        InterstitialManager manager = InterstitialManager.getInstance(activity.getApplicationContext());
        if (manager.interstitialAd != null && !InterstitialManager.showing && InterstitialManager.resumed
                && InterstitialManager.showCount < InterstitialManager.dailyCap) {
            InterstitialManager.showing = true;
            InterstitialManager.showCount++;
            manager.fragmentTab = tab;
            manager.activity = activity;
            manager.moda = wallpaper;
            manager.position = position;
            // Message 3 shows the held ad on the activity set here.
            manager.handler.activity = activity;
            manager.handler.sendEmptyMessage(3);
            return;
        }
        manager.loadAd();
        tab.onInterstitialDone(activity, wallpaper, position);
    }
}

package androidx.constraintlayout.core.state;

import ads.InterstitialManager;

import androidx.fragment.app.FragmentActivity;

import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentTabClass;
import best.hd.wallpapers.beautiful.model.moda.ModaWpsm;

/**
 * Click target shared by the list screens. The kind tells what target is: 2 a FlapFragmentMore,
 * 3 a FlapFragmentTabCategory, 4 a FlapFragmentTabClass. Kinds 2 and 3 only hand their fragment
 * to ClickDispatcher through target.
 */
public final class a {
    public final Object target;

    public a(Object target, int kind) {
        this.target = target;
    }

    /**
     * Kind 4: a wallpaper tap. A loaded interstitial is shown first, when the pacing allows one,
     * and its callback opens the viewer through onInterstitialDone. Otherwise the viewer opens at
     * once and the next ad is requested. A detached tab ignores the tap.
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

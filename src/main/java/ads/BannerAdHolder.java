/*
 * Holds the views of one banner slot and starts a banner load for it when the settings allow. The
 * constructor finds the label and the container inside anchor, shows or hides the label from the
 * ad-label setting, and passes itself to BannerAdBinding. loadAd then picks an ad unit id by the
 * slot's type. If an id is set, it waits for the container's next layout through a
 * BannerLayoutListener, which receives this holder.
 */
package ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import best.hd.wallpapers.beautiful.R;
import best.hd.wallpapers.beautiful.model.AppConstants;

import com.google.android.gms.ads.AdView;

import support.BannerAdBinding;

public final class BannerAdHolder {
    /**
     * Slot number: loadAd maps 1 to 5 and 9 to their own id getters, and any other value leaves
     * adUnitId unchanged.
     */
    public final int type;
    public String adUnitId = null;
    public AdView adView;
    public final TextView adLabel;
    public final FrameLayout adContainer;
    public final Context context;
    public boolean loaded = false;
    //----------------------------------------------------------------------------------------------
    public BannerAdHolder(Context context, View anchor, int typep) {
        this.context = context;
        adLabel = (TextView) anchor.findViewById(R.id.ad_label);
        adContainer = (FrameLayout) anchor.findViewById(R.id.container_ad_view);
        // Any positive label state shows the label; 0 or a negative value hides it with GONE, so
        // it takes no space.
        if (AppConstants.settings.getAdLabelState() > 0) {
            adLabel.setVisibility(View.VISIBLE);
        } else {
            adLabel.setVisibility(View.GONE);
        }
        new BannerAdBinding(this);
        // type is assigned after BannerAdBinding is built, so any read of type during that
        // constructor sees 0.
        type = typep;
    }
    //----------------------------------------------------------------------------------------------
    public final void loadAd() {
        // Both gates must pass: ads enabled globally, and banner state exactly 1.
        if (AppConstants.adsEnabled) {
            int bannerState = AppConstants.settings.getBannerState();
            if (bannerState == 1) {
                switch (type) {
                    case 1:
                        adUnitId = AppConstants.settings.getBannerId1();
                        break;
                    case 2:
                        adUnitId = AppConstants.settings.getBannerId2();
                        break;
                    case 3:
                        adUnitId = AppConstants.settings.getBannerId3();
                        break;
                    case 4:
                        adUnitId = AppConstants.settings.getBannerId4();
                        break;
                    case 5:
                        adUnitId = AppConstants.settings.getBannerId5();
                        break;
                    case 9:
                        adUnitId = AppConstants.settings.getBannerId9();
                        break;
                }

                // A null or empty id ends here: no layout listener is added and nothing loads.
                if (adUnitId != null && !adUnitId.isEmpty()) {
                    adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(this));
                }
            }
        }
    }
}

/*
 * Completion listener given to MobileAds.initialize; it ignores the InitializationStatus, so
 * initialization results are not acted on here.
 */
package best.hd.wallpapers.beautiful.model;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}

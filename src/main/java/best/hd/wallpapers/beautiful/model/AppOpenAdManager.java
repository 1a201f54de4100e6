package best.hd.wallpapers.beautiful.model;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/** Loads app open ads. */
public final class AppOpenAdManager {
    public final AlpcwApplication application;
    public AppOpenAd appOpenAd;
    public boolean loading;

    public boolean showing;

    /**
     * Epoch milliseconds of the last successful load; 0 until then.
     */
    public long loadTime;

    public AppOpenAdManager(AlpcwApplication application) {

        this.application = application;
        appOpenAd = null;
        loading = false;
        showing = false;
        loadTime = 0;
    }

    /** Request an ad. */
    public void loadAd(Activity activity) {

        // A loaded ad is kept for four hours before a new one is requested.
        if (loading || (appOpenAd != null && new Date().getTime() - loadTime < 14400000L)) {
            return;
        }
        // Set before the request so repeat calls return early until the callback clears it on load
        // or failure.
        loading = true;
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(activity, "ca-app-pub-0000000000000000/0000000000", request, new AppOpenLoadCallback(this));
    }

}

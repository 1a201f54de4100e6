package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import java.util.LinkedList;

/**
 * Keeps a queue of up to adCount native ads for one grid tab. The adapter takes one ad per ad
 * cell and asks for a refill each time.
 */
public final class NativeAdController {
    public String adUnitId;
    public int adCount;
    public int loadedCount;
    public boolean loading;
    public LinkedList nativeAds;
    public Activity activity;
    public Context context;
    public int tabId;
    /**
     * Requests of the current batch that have not answered yet.
     */
    public int pendingLoads;
    //----------------------------------------------------------------------------------------------
    public final void loadAds() {
        // One batch at a time, and only as many requests as the queue lacks.
        int missing = adCount - nativeAds.size();
        if (loading || adUnitId == null || missing <= 0) {
            return;
        }
        loading = true;
        pendingLoads = missing;
        AdLoader adLoader = new AdLoader.Builder(context, adUnitId).forNativeAd(new NativeAdListener(this)).withAdListener(new AdListenerProxy(this, 2)).build();
        for (int i = 0; i < missing; i++) {
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }
    //----------------------------------------------------------------------------------------------
    public final void refill() {
        loadAds();
    }
}

/*
 * Keeps one interstitial ad and the state that controls when it may be shown. getInstance builds a
 * single shared manager. loadAd requests an ad when the settings allow and none is held, and
 * InterstitialLoadCallback writes the result back into the fields. Timing lives in static fields
 * and in a handler that holds this manager weakly: message 0 loads and message 2 reopens the show
 * gate. fragmentTab, activity, moda and position are read back when the ad closes or fails to
 * show.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import best.hd.wallpapers.beautiful.model.AppConstants;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentTabClass;
import best.hd.wallpapers.beautiful.model.moda.ModaWpsm;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.lang.ref.WeakReference;

public final class InterstitialManager {
    public boolean hasLoadedOnce = false;
    public int retryAttempt = 0;
    public boolean isLoaded = false;
    public boolean isAvailable = false;
    public final Context context;
    public final InterstitialHandler handler;
    public InterstitialAd interstitialAd;
    public static boolean showing;
    public FlapFragmentTabClass fragmentTab = null;
    public Activity activity = null;
    public ModaWpsm moda = null;
    public int position;
    /**
     * These pacing values are static and shared; the dismissal callback changes them to 300000 ms
     * and a cap of 30.
     */
    public static int intervalMillis = 60000;
    public static int dailyCap = 20;
    public static int showCount = 0;
    public static boolean resumed = false;
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built manager to other
     * threads.
     */
    public static volatile InterstitialManager instance = null;

    public InterstitialManager(Context context) {
        this.context = context;
        InterstitialHandler messageHandler = new InterstitialHandler();
        messageHandler.activity = null;
        messageHandler.managerRef = new WeakReference(this);
        this.handler = messageHandler;
        // The first show waits one interval from here; message 2 opens the gate.
        messageHandler.sendEmptyMessageDelayed(2, intervalMillis);
    }
    //----------------------------------------------------------------------------------------------
    public static InterstitialManager getInstance(Context c) {
        // The first call's context is kept for the life of the instance, and later calls ignore
        // their argument.
        if (instance == null) {
            synchronized (InterstitialManager.class) {
                if (instance == null) {
                    instance = new InterstitialManager(c);
                }
            }
        }
        return instance;
    }
    //----------------------------------------------------------------------------------------------
    public final void loadAd() {
        // The id is checked for null here, before the next test calls isEmpty on it.
        if (AppConstants.adsEnabled && AppConstants.settings.getInterstitialState() == 1 && AppConstants.settings.getInterstitialId() != null) {
            // A held ad blocks a new request, so at most one ad is stored at a time.
            if (!AppConstants.settings.getInterstitialId().isEmpty() && interstitialAd == null) {
                AdRequest request = new AdRequest.Builder().build();
                String adId = AppConstants.settings.getInterstitialId();
                InterstitialLoadCallback adLoadCallback = new InterstitialLoadCallback(this);
                InterstitialAd.load(context, adId, request, adLoadCallback);
            }
        }
    }
}

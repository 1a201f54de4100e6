/*
 * Robolectric tests of the ad bookkeeping: the native ad queue's refills and its count of
 * outstanding requests, and the interstitial's pause after a dismissal and its retries after a
 * failed load. Before each test, AppFlow is reset and given fresh settings, and a new activity is
 * built. Time moves only through idleFor, which advances the main looper's clock and runs whatever
 * was posted to fire inside that span, so each check can land on the exact second before and after
 * a delay ends.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import best.hd.wallpapers.beautiful.model.activity.AppFlow;

import com.google.android.gms.ads.LoadAdError;

import java.time.Duration;
import java.util.LinkedList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bookkeeping that the native queue and the interstitial pacing and retries rest on. */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    private Activity activity;

    @Before
    public void reset() throws Exception {
        AppFlow.reset();
        // Retries after a failed interstitial load depend on retryMode 2; the last part of the
        // retry test drops this field to show that no retry follows.
        AppFlow.settings("{\"interstitialState\":1,\"interstitialId\":\"unit\",\"retryMode\":2}");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Runs the main-looper tasks that become due within the given number of seconds.
     */
    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * The queue wants three ads, starts empty, and is bound to the test activity.
     */
    private NativeAdController nativeQueue() {
        NativeAdController controller = new NativeAdController();
        controller.adUnitId = "unit";
        controller.adCount = 3;
        controller.nativeAds = new LinkedList<>();
        controller.activity = activity;
        controller.context = activity;
        return controller;
    }

    @Test
    public void aNativeRefillAsksOnlyForWhatTheQueueLacksAndNeverWhileABatchIsOut() {
        NativeAdController controller = nativeQueue();
        controller.loadAds();
        // This refill comes while the first batch is still out, so it must ask for nothing; the
        // queue holding exactly 3 a second later shows it asked for no more.
        controller.refill();
        idleFor(1);
        assertEquals(3, controller.nativeAds.size());
        assertFalse(controller.loading);

        // Taking one ad leaves 2 of 3, so the refill asks for exactly one.
        controller.nativeAds.poll();
        controller.refill();
        assertEquals(1, controller.pendingLoads);
        idleFor(1);
        assertEquals(3, controller.nativeAds.size());
    }

    @Test
    public void everyAnsweredNativeRequestCountsDownWhetherDroppedOrFailed() {
        NativeAdController controller = nativeQueue();
        controller.loadAds();
        // The activity finishes before the answers arrive: the ads are dropped, yet loading must
        // still end.
        activity.finish();
        idleFor(1);
        assertTrue(controller.nativeAds.isEmpty());
        assertFalse(controller.loading);

        controller.loadAds();
        // Kind 2 reports failures to the controller. After three requests, loading stays on until
        // the third failure.
        AdListenerProxy failures = new AdListenerProxy(controller, 2);
        failures.onAdFailedToLoad(new LoadAdError());
        failures.onAdFailedToLoad(new LoadAdError());
        assertTrue(controller.loading);
        failures.onAdFailedToLoad(new LoadAdError());
        assertFalse(controller.loading);
    }

    @Test
    public void aDismissalShutsTheGateForFiveMinutesAndReloadsFifteenSecondsBefore() {
        InterstitialManager manager = InterstitialManager.getInstance(RuntimeEnvironment.getApplication());
        InterstitialManager.showCount = 5;
        // A dismissal clears showCount, here set to 5, and sets the daily cap to 30.
        new InterstitialCallback(new InterstitialLoadCallback(manager)).onAdDismissedFullScreenContent();
        assertEquals(0, InterstitialManager.showCount);
        assertEquals(30, InterstitialManager.dailyCap);

        // The reload is due 15 s before the five minutes end, at 285 s. The gate opens at 300 s,
        // so 299 s still finds it shut.
        idleFor(284);
        assertNull(manager.interstitialAd);
        assertFalse(InterstitialManager.resumed);
        idleFor(1);
        assertNotNull(manager.interstitialAd);
        idleFor(14);
        assertFalse(InterstitialManager.resumed);
        idleFor(1);
        assertTrue(InterstitialManager.resumed);
    }

    @Test
    public void failedInterstitialsRetryOnlyInMode2After30SecondsGrowingTo90AtMost() {
        InterstitialManager manager = InterstitialManager.getInstance(RuntimeEnvironment.getApplication());
        InterstitialLoadCallback callback = new InterstitialLoadCallback(manager);
        // With retryAttempt at 0, the first failure reloads after 30 s.
        callback.onAdFailedToLoad(new LoadAdError());
        idleFor(29);
        assertNull(manager.interstitialAd);
        idleFor(1);
        assertNotNull(manager.interstitialAd);

        manager.interstitialAd = null;
        // At retryAttempt 3 the wait is 90 s, the longest. The counter stays at 3 until the load
        // succeeds and then returns to 0.
        manager.retryAttempt = 3;
        callback.onAdFailedToLoad(new LoadAdError());
        assertEquals(3, manager.retryAttempt);
        idleFor(89);
        assertNull(manager.interstitialAd);
        idleFor(1);
        assertNotNull(manager.interstitialAd);
        assertEquals(0, manager.retryAttempt);

        // Without retryMode, a failure brings no reload even after 600 s.
        AppFlow.settings("{\"interstitialState\":1,\"interstitialId\":\"unit\"}");
        manager.interstitialAd = null;
        callback.onAdFailedToLoad(new LoadAdError());
        idleFor(600);
        assertNull(manager.interstitialAd);
    }
}

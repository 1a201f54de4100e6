/*
 * Checks the shared unlock countdown, AppConstants.unlockTimer, as screens start and stop it. The
 * first screen creates a 600000 ms timer, and later screens reuse it. Only the last screen to stop
 * cancels it and saves the remaining time, which the next restart uses as the new timer's length.
 * A finished countdown writes -1 and is not restarted. The second test follows the end of the
 * countdown through the rate dialog, then a set in the viewer, then the info dialog, and checks
 * the limits each step writes. Robolectric's invokeTick and invokeFinish drive the timer without
 * waiting real time.
 */
package best.hd.wallpapers.beautiful.model.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.widget.AppCompatRatingBar;

import best.hd.wallpapers.beautiful.R;
import best.hd.wallpapers.beautiful.model.AppConstants;
import best.hd.wallpapers.beautiful.model.AppPrefs;
import best.hd.wallpapers.beautiful.model.UnlockCountDownTimer;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentFlapNew;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentTabClass;
import best.hd.wallpapers.beautiful.model.moda.ModaWpsm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The unlock countdown that AlpwActivityMain's start and stop run, and what its end leads to. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnlockCountdownTest {

    @Before
    public void setUp() throws Exception {
        // Reset nulls the timer and sets durationMillis to 600000, so the first screen builds a
        // fresh full-length timer.
        AppFlow.reset();
    }

    private static SharedPreferences prefs() {
        // The application context is used because these preferences are read across several
        // screens.
        return (SharedPreferences) AppPrefs.getInstance(RuntimeEnvironment.getApplication()).backing;
    }

    private static long length(UnlockCountDownTimer timer) {
        // mMillisInFuture is the length the CountDownTimer was built with; it is private, so
        // reflection reads it.
        return ReflectionHelpers.getField(timer, "mMillisInFuture");
    }

    @Test
    public void remainingTimeIsSavedByTheLastScreenAndResumedByTheNext() {
        ActivityController<AlpwActivityFavorM2> first = Robolectric.buildActivity(AlpwActivityFavorM2.class).setup();
        UnlockCountDownTimer timer = AppConstants.unlockTimer;
        assertEquals(600000L, length(timer));
        assertTrue(shadowOf(timer).hasStarted());
        // Reports 420000 ms as remaining; this is the value the stop below must save.
        shadowOf(timer).invokeTick(420000L);

        ActivityController<AlpwActivityFavorM2> second = Robolectric.buildActivity(AlpwActivityFavorM2.class).setup();
        assertSame(timer, AppConstants.unlockTimer);
        // The second screen is still started, so nothing is saved yet.
        first.pause().stop();
        assertFalse(prefs().contains("alpcw_millis_until_finished"));
        // The last screen to stop cancels the timer and saves 420000.
        second.pause().stop();
        assertTrue(shadowOf(timer).isCancelled());
        assertEquals(420000L, prefs().getLong("alpcw_millis_until_finished", 0));

        // The new timer's length is the saved 420000, not the full 600000.
        second.restart().resume();
        UnlockCountDownTimer resumed = AppConstants.unlockTimer;
        assertNotSame(timer, resumed);
        assertEquals(420000L, length(resumed));

        shadowOf(resumed).invokeFinish();
        assertEquals(-1L, prefs().getLong("alpcw_millis_until_finished", 0));
        // After -1 was saved, a stop and restart keep the finished timer and do not start a new
        // countdown.
        second.pause().stop().restart().resume();
        assertSame(resumed, AppConstants.unlockTimer);
        assertFalse(UnlockCountDownTimer.isRunning);
    }

    /** Ended countdown: rate dialog, then (click threshold 1) a set in the viewer brings the info dialog and its own limit, 1. */
    @Test
    public void endLeadsToTheRateThenTheInfoDialogAndToTheNewLimits() throws Exception {
        // launch(1) runs the launcher, waits for its start of the tabs screen, forces layoutModel
        // 1 and returns that intent.
        ActivityController<AlpwActivityTabs> tabs = Robolectric.buildActivity(AlpwActivityTabs.class, AppFlow.launch(1)).setup();
        assertEquals(2, AppConstants.settings.getFokLevelWpsNormal());
        // A threshold of 1 lets a single set in the viewer reach the reward step.
        ReflectionHelpers.setField(AppConstants.settings, "clickThreshold", 1);

        shadowOf(AppConstants.unlockTimer).invokeFinish();
        assertTrue(AppConstants.unlockTimer.isFinished);
        // The tabs screen checks the ended countdown when it resumes, and shows the rate dialog
        // then.
        tabs.pause().resume();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        ((AppCompatRatingBar) rate.findViewById(R.id.dialog_unlock_ratingbar)).setRating(4);
        rate.findViewById(R.id.dialog_unlock_rate).performClick();
        assertFalse(rate.isShowing());
        Intent store = AppFlow.app().getNextStartedActivity();
        assertEquals("market://details?id=best.hd.wallpapers.beautiful", store.getDataString());
        assertEquals(2, prefs().getInt("wpsm_limit", -1));
        assertTrue(prefs().getBoolean("app_alcw_rated", false));
        assertTrue(FlapFragmentFlapNew.refreshPending);
        assertEquals(2, AppConstants.settings.getFokLevelWpsNormal());
        assertTrue(prefs().getBoolean("needCheckWpsbgClickedCount", false));

        FlapFragmentTabClass tab = (FlapFragmentTabClass) tabs.get().currentFragment;
        ModaWpsm wallpaper = new ModaWpsm();
        wallpaper.setFilename("w11_flowers_orange");
        // Position 0 of the current tab starts the viewer, as a tap on it would.
        tab.onInterstitialDone(tabs.get(), wallpaper, 0);
        AlpwActivityWpsbg viewer = Robolectric.buildActivity(AlpwActivityWpsbg.class, AppFlow.app().getNextStartedActivity()).setup().get();
        // The set button does nothing until the image is ready, so the test waits for that first.
        AppFlow.until(() -> viewer.fragment.ready);
        viewer.findViewById(R.id.ctlv_alps_set).performClick();
        // With the threshold at 1, this one set raises isRewardPending.
        AppFlow.until(() -> UnlockCountDownTimer.isRewardPending);
        viewer.findViewById(R.id.ctlv_alps_back).performClick();

        // On resume the pending reward brings a new dialog, distinct from the rate dialog.
        tabs.pause().resume();
        Dialog info = ShadowDialog.getLatestDialog();
        assertNotSame(rate, info);
        // OK lowers wpsm_limit to 1, raises fokLevelWpsNormal to 3 and sets fokLevelWpsOver to -1.
        info.findViewById(R.id.dialog_unlock_ok).performClick();
        assertFalse(info.isShowing());
        assertEquals(1, prefs().getInt("wpsm_limit", -1));
        assertEquals(3, AppConstants.settings.getFokLevelWpsNormal());
        assertEquals(-1, AppConstants.settings.getFokLevelWpsOver());
    }
}

/*
 * Starts the tabs screen the way the launcher does and checks the app-open, banner, interstitial
 * and native ad paths under Robolectric with native graphics. startTabs builds the launch intent
 * through AppFlow.launch, pagedTab waits until the first paged tab has wallpapers, and tap clicks
 * a cell's image. Each test idles the main looper so that ad loads and their callbacks run. Layout
 * model 1 gives paged tabs and model 0 the endless M2 grid; AppFlow.reset runs before each test.
 */
package best.hd.wallpapers.beautiful.model.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import ads.InterstitialManager;
import app.adapter.WallpaperHolder;
import app.grid.AdViewHolder;
import app.grid.WallpaperViewHolder;

import androidx.recyclerview.widget.RecyclerView;

import best.hd.wallpapers.beautiful.R;
import best.hd.wallpapers.beautiful.model.AlpcwApplication;
import best.hd.wallpapers.beautiful.model.AppOpenAdManager;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentFirst;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentTabClass;
import best.hd.wallpapers.beautiful.model.activity.falpm2.FlapFragmentTabClassM2;
import best.hd.wallpapers.beautiful.model.moda.ModaWpsm;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The four kinds of ads, each from the launcher with the server stand-in's settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdsFromStartTest {

    @Before
    public void setUp() throws Exception {
        AppFlow.reset();
    }

    /** The tabs screen as the launcher starts it after loading the settings. */
    private static ActivityController<AlpwActivityTabs> startTabs(int layoutModel) throws Exception {
        // setup() takes the activity through create, start and resume, so the returned controller
        // holds a visible screen.
        return Robolectric.buildActivity(AlpwActivityTabs.class, AppFlow.launch(layoutModel)).setup();
    }

    private static FlapFragmentTabClass pagedTab(AlpwActivityTabs tabs) throws Exception {
        // Fragment 0 is the first tab; the list loads asynchronously, and wallpapers can still be
        // null, so null is checked before emptiness.
        FlapFragmentTabClass tab = (FlapFragmentTabClass) tabs.fragments.get(0);
        AppFlow.until(() -> tab.adapter.wallpapers != null && !tab.adapter.wallpapers.isEmpty());
        return tab;
    }

    private static void tap(RecyclerView grid, int position) {
        // Works only for a position the grid has laid out; otherwise the holder is null and the
        // next line throws NullPointerException.
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        ((WallpaperHolder) holder).binding.imageView.performClick();
    }

    @Test
    public void returningToTheForegroundShowsAnAppOpenAdWhoseDismissalRestartsTheTabs() throws Exception {
        ActivityController<AlpwActivityTabs> controller = startTabs(1);
        AlpcwApplication app = (AlpcwApplication) RuntimeEnvironment.getApplication();
        AppOpenAdManager manager = app.appOpenAdManager;
        // Robolectric installs no manifest provider, so ProcessLifecycleOwner never moves here: the
        // app's observer follows the one visible activity, as the process lifecycle would.
        controller.get().getLifecycle().addObserver(app);
        // Idling lets the manager load its first app-open ad before the activity goes to the
        // background.
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenAd shown = manager.appOpenAd;
        assertNotNull(shown);

        // Stopping and then starting the only activity stands for leaving the app and coming back;
        // the loaded ad is shown at once, before any idle.
        controller.pause().stop();
        controller.start();
        assertTrue(manager.showing);
        // Idling lets the shown ad dismiss; afterwards a fresh ad is held, the first screen's data
        // is marked stale, and the tabs activity restarts in a new cleared task.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(manager.showing);
        assertNotSame(shown, manager.appOpenAd);
        assertTrue(FlapFragmentFirst.dataStale);
        Intent restart = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(AlpwActivityTabs.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());

        // A setup step that threw leaves no manager; started screens are still recorded.
        app.appOpenAdManager = null;
        app.currentActivity = null;
        // onActivityStarted still records the current activity while appOpenAdManager is null.
        app.onActivityStarted(controller.get());
        assertSame(controller.get(), app.currentActivity);
    }

    @Test
    public void aListedTabLoadsItsBannerIntoContainerAdView() throws Exception {
        FlapFragmentTabClass tab = pagedTab(startTabs(1).get());
        FrameLayout container = tab.binding.getRoot().findViewById(R.id.container_ad_view);
        // The banner is added to container_ad_view asynchronously, so the wait is for exactly one
        // child.
        AppFlow.until(() -> container.getChildCount() == 1);
        assertTrue(container.getChildAt(0) instanceof AdView);
        // The view in the container is the same AdView the tab's adHolder keeps, and the ad label
        // is shown with it.
        assertSame(tab.adHolder.adView, container.getChildAt(0));
        assertEquals(View.VISIBLE, tab.adHolder.adLabel.getVisibility());
    }

    @Test
    public void aPacedInterstitialShowsAndItsDismissalOpensTheViewer() throws Exception {
        AlpwActivityTabs tabs = startTabs(1).get();
        FlapFragmentTabClass tab = pagedTab(tabs);
        // The first tap finds no ad yet: it asks for one and the viewer opens at once.
        tap(tab.binding.recyclerView, 0);
        assertEquals(AlpwActivityWpsbg.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
        // Sixty seconds of looper time let the interstitial asked for by the first tap load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertNotNull(InterstitialManager.instance.interstitialAd);

        // The second tap finds a loaded ad and shows it instead of starting the viewer.
        tap(tab.binding.recyclerView, 1);
        assertTrue(InterstitialManager.showing);
        assertNull(shadowOf(tabs).getNextStartedActivity());
        // Idling dismisses the ad; only then is the viewer started with wallpaper 1's filename,
        // and the used ad is cleared.
        shadowOf(Looper.getMainLooper()).idle();

        Intent viewer = shadowOf(tabs).getNextStartedActivity();
        assertEquals(AlpwActivityWpsbg.class.getName(), viewer.getComponent().getClassName());
        assertEquals(((ModaWpsm) tab.adapter.wallpapers.get(1)).getFilename(), viewer.getStringExtra("filename"));
        assertFalse(InterstitialManager.showing);
        assertNull(InterstitialManager.instance.interstitialAd);
    }

    @Test
    public void theEndlessGridPutsANativeAdCellAfterEach27Wallpapers() throws Exception {
        // Model 0 starts the endless M2 tab; the wait needs at least 27 wallpapers and the native
        // ad loader to have finished.
        FlapFragmentTabClassM2 tab = (FlapFragmentTabClassM2) startTabs(0).get().fragments.get(0);
        AppFlow.until(() -> tab.wallpaperAdapter != null && tab.wallpaperAdapter.items != null
                && tab.wallpaperAdapter.items.size() >= 27 && !tab.nativeAdController.loading);
        RecyclerView grid = tab.binding.recyclerView;
        // The adapter reports one cell more than the items, the single ad cell.
        assertEquals(tab.wallpaperAdapter.items.size() + 1, grid.getAdapter().getItemCount());
        // Scrolling to 26 lays out positions 24 and 25, so their holders can be found.
        grid.scrollToPosition(26);
        shadowOf(Looper.getMainLooper()).idle();

        // The ad cell sits at adapter position 24 and position 25 holds item 24, so wallpapers
        // after the ad are shifted by one.
        AdViewHolder ad = (AdViewHolder) grid.findViewHolderForAdapterPosition(24);
        assertEquals(View.VISIBLE, ad.templateView.getVisibility());
        WallpaperViewHolder after = (WallpaperViewHolder) grid.findViewHolderForAdapterPosition(25);
        assertSame(tab.wallpaperAdapter.items.get(24), after.binding.wallpaper);
    }
}

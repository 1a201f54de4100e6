/*
 * Runs the app's screens under Robolectric against the servers in server_base_urls and checks the
 * requests made, through AppFlow's count and its finished list of URLs. The first activity asks
 * both servers for settings, keeps the first to answer as serverIndex and opens the tabs. The tabs
 * and search result screens fetch list pages from the chosen server. With a host taken down, a
 * request is tried three times before the app moves on. setUp resets AppFlow, and tearDown
 * restores downed hosts so no test leaks into the next.
 */
package best.hd.wallpapers.beautiful.model;

import static best.hd.wallpapers.beautiful.model.activity.AppFlow.count;
import static best.hd.wallpapers.beautiful.model.activity.AppFlow.idleUntil;
import static best.hd.wallpapers.beautiful.model.activity.AppFlow.settings;
import static best.hd.wallpapers.beautiful.model.activity.AppFlow.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.WallpaperHolder;
import app.task.SearchClickListener;

import best.hd.wallpapers.beautiful.R;
import best.hd.wallpapers.beautiful.model.activity.AlpwActivityFirst;
import best.hd.wallpapers.beautiful.model.activity.AlpwActivitySearchResult;
import best.hd.wallpapers.beautiful.model.activity.AlpwActivityTabs;
import best.hd.wallpapers.beautiful.model.activity.AppFlow;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentTabClass;
import best.hd.wallpapers.beautiful.model.moda.ModaWpsm;

import com.google.android.material.textfield.TextInputEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** From the app's start to the wallpaper lists, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NalpVolleyConnectTest {
    /**
     * Paths are counted with or without a server prefix: bare, they match requests to either
     * server.
     */
    private static final String SETTINGS = "settings/settings.json";
    // A fresh install asks with top -1 (no local_top yet, no remote_top to raise it to).
    private static final String LIST = "settings/get_remote_wpsm_list.php?top=-1&";
    /**
     * Settings applied by the list tests before any activity reads them: layoutModel 1 and both
     * level values 2.
     */
    private static final String PAGED = "{\"layoutModel\":1,\"fokLevelWpsNormal\":2,\"fokLevelWpsOver\":2}";
    private Application app;
    /**
     * Kept in resource order, so positions 0 and 1 match the values AppConstants.serverIndex
     * takes.
     */
    private String[] servers;

    @Before
    public void setUp() throws Exception {
        AppFlow.reset();
        app = RuntimeEnvironment.getApplication();
        servers = app.getResources().getStringArray(R.array.server_base_urls);
    }

    @After
    public void tearDown() {
        // Undoes any takeDown so a down host does not affect later tests.
        AppFlow.bringBack();
    }

    private SharedPreferences prefs() {
        // The preferences the app writes through AppPrefs, read here for the stored server index
        // and remote_top.
        return (SharedPreferences) AppPrefs.getInstance(app).backing;
    }

    @Test
    public void startAsksBothServersKeepsTheFirstToAnswerAndOpensTheTabs() throws Exception {
        AlpwActivityFirst first = Robolectric.buildActivity(AlpwActivityFirst.class).setup().get();
        // Finishing alone is not enough, since the slower server's answer can come later; the bare
        // path count reaching 2 shows both were asked.
        until(() -> first.isFinishing() && count(SETTINGS) == 2);
        assertEquals(1, count(servers[0] + SETTINGS));
        assertEquals(1, count(servers[1] + SETTINGS));
        // The first settings URL in finished is the one the app should have kept, and its prefix
        // tells which index that is.
        String firstAnswer = AppFlow.finished.stream().filter(url -> url.endsWith(SETTINGS)).findFirst().get();
        int fastest = firstAnswer.startsWith(servers[0]) ? 0 : 1;
        assertEquals(fastest, AppConstants.serverIndex);
        assertEquals(fastest, prefs().getInt("alpcw_fastest_server_index", -1));
        assertEquals(1, AppConstants.settings.getLayoutModel());
        // The fetched top is positive and is also stored as remote_top.
        assertTrue(AppConstants.settings.getTop() > 0);
        assertEquals(AppConstants.settings.getTop(), prefs().getInt("remote_top", -1));
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(AlpwActivityTabs.class.getName(), next.getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theNewTabListsAPageOfWallpapersWhoseThumbnailsLoad() throws Exception {
        settings(PAGED);
        AlpwActivityTabs tabs = Robolectric.buildActivity(AlpwActivityTabs.class).setup().get();
        FlapFragmentTabClass tab = (FlapFragmentTabClass) tabs.fragments.get(0);
        until(() -> tab.adapter != null && tab.adapter.wallpapers != null && !tab.adapter.wallpapers.isEmpty());
        // After reset the list comes from servers[0], asked once with top -1.
        assertEquals(1, count(servers[0] + LIST));
        // One page holds nine wallpapers.
        assertEquals(9, tab.adapter.wallpapers.size());
        RecyclerView grid = tab.binding.recyclerView;
        // The spinner goes once Fresco reports the image complete (LoadingDrawable at level 10000).
        until(() -> {
            // An empty grid would pass the loop trivially, so children must exist first.
            if (grid.getChildCount() == 0) {
                return false;
            }
            for (int i = 0; i < grid.getChildCount(); i++) {
                WallpaperHolder holder = (WallpaperHolder) grid.getChildViewHolder(grid.getChildAt(i));
                if (holder.binding.progressBar.getVisibility() != View.GONE) {
                    return false;
                }
            }
            return true;
        });
    }

    @Test
    public void aSearchListsOnlyWallpapersThatMatchTheWords() throws Exception {
        settings(PAGED);
        // The tabs activity is only created; it serves as the context that the search intent is
        // started from.
        AlpwActivityTabs tabs = Robolectric.buildActivity(AlpwActivityTabs.class).create().get();
        TextInputEditText words = new TextInputEditText(tabs);
        words.setText(" City ");
        new SearchClickListener(null, words, true, tabs).onClick(null, 0);
        Intent intent = shadowOf(tabs).getNextStartedActivity();
        // The captured intent is replayed into AlpwActivitySearchResult so that its fragment makes
        // the search request.
        AlpwActivitySearchResult results = Robolectric.buildActivity(AlpwActivitySearchResult.class, intent).setup().get();
        FlapFragmentTabClass tab = results.searchResultFragment;
        until(() -> tab.adapter != null && tab.adapter.items != null && !tab.adapter.items.isEmpty());
        // The search endpoint is asked once, and every returned filename must contain "_city_",
        // the lower-cased word.
        assertEquals(1, count(servers[0] + "settings/search_remote_wpsm_list.php?top=-1&"));
        for (Object item : tab.adapter.items) {
            assertTrue(((ModaWpsm) item).getFilename(), ((ModaWpsm) item).getFilename().contains("_city_"));
        }
    }

    @Test
    public void settingsFromADownServerAreAskedThriceThenFromTheOther() throws Exception {
        // From here, requests to localhost fail; the counts below show servers[1] is the host
        // affected.
        AppFlow.takeDown("localhost");
        // Storing index 1 as the fastest makes the app go to that server first instead of asking
        // both.
        prefs().edit().putInt("alpcw_fastest_server_index", 1).commit();
        AlpwActivityFirst first = Robolectric.buildActivity(AlpwActivityFirst.class).setup().get();
        until(first::isFinishing);
        // The down server gets three tries, then the other is asked once and becomes both
        // serverIndex and the stored fastest index.
        assertEquals(3, count(servers[1] + SETTINGS));
        assertEquals(1, count(servers[0] + SETTINGS));
        assertEquals(0, AppConstants.serverIndex);
        assertEquals(0, prefs().getInt("alpcw_fastest_server_index", -1));
    }

    @Test
    public void aListFromADownServerIsAskedThriceThenThePageStepsBack() throws Exception {
        AppFlow.takeDown("localhost");
        settings(PAGED);
        // The list request is pointed straight at the down server.
        AppConstants.serverIndex = 1;
        AlpwActivityTabs tabs = Robolectric.buildActivity(AlpwActivityTabs.class).setup().get();
        FlapFragmentTabClass tab = (FlapFragmentTabClass) tabs.fragments.get(0);
        String list = servers[1] + LIST;
        // Waits for the third try and for the tab to finish its attempt.
        until(() -> count(list) == 3 && !tab.active);
        // Keeps idling for a bounded time in case a fourth request is made; the count must stay at
        // three.
        idleUntil(20, () -> count(list) > 3);
        assertEquals(3, count(list));
        // With every try failed, the page index steps back to -1 and the list stays empty.
        assertEquals(-1, tab.pageIndex);
        assertTrue(tab.isListEmpty());
    }
}

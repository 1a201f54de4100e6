/*
 * Drives the main tabs screen through AppFlow. Paged tabs (layout model 1) show nine wallpapers
 * and move between pages with vnatl and vnatm; endless tabs (model 2) fetch the next batch at the
 * end of the scroll and reload on a pull. The search dialog opens a results list, and the drawer's
 * rate, feedback and favourites items start the intents checked here. shown and names turn
 * adapters into filename lists, AppFlow.count finds list requests by a piece of their query, and
 * pull fakes a drag and draws frames so the refresh finishes.
 */
package best.hd.wallpapers.beautiful.model.activity;

import static best.hd.wallpapers.beautiful.model.activity.AppFlow.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.store.FavoriteViewModel;

import best.hd.wallpapers.beautiful.R;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentTabClass;
import best.hd.wallpapers.beautiful.model.activity.falpm2.FlapFragmentTabClassM2;

import com.google.android.material.tabs.TabLayout;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlpwActivityTabsTest {

    @Before
    public void setUp() throws Exception {
        AppFlow.reset();
    }

    private static List<String> shown(FlapFragmentTabClass tab) {
        // Passes null on to names while the adapter is not yet set, so the waits can poll before
        // the tab has bound.
        return names(tab.adapter == null ? null : tab.adapter.wallpapers);
    }

    @Test
    public void pagedTabsShowPagesOfNineThatPageForwardAndBack() throws Exception {
        AlpwActivityTabs tabs = AppFlow.tabs(1);
        TabLayout bar = tabs.binding.tabLayout;
        // The paged layout has four tabs, with Categories last.
        assertEquals(4, bar.getTabCount());
        assertEquals("Categories", bar.getTabAt(3).getText().toString());
        FlapFragmentTabClass newTab = (FlapFragmentTabClass) tabs.fragments.get(0);
        AppFlow.until(() -> shown(newTab).size() == 9);
        List<String> first = shown(newTab);
        // All nine cells are laid out.
        assertEquals(9, newTab.binding.recyclerView.getChildCount());

        View root = newTab.binding.getRoot();
        // vnatl shows the next page, whose nine names must share none with the first page.
        root.findViewById(R.id.vnatl).performClick();
        AppFlow.until(() -> shown(newTab).size() == 9 && !shown(newTab).equals(first));
        assertTrue(Collections.disjoint(first, shown(newTab)));
        // vnatm goes back and shows the first page again.
        root.findViewById(R.id.vnatm).performClick();
        AppFlow.until(() -> shown(newTab).equals(first));

        bar.getTabAt(1).select();
        FlapFragmentTabClass hotTab = (FlapFragmentTabClass) tabs.fragments.get(1);
        // Selecting tab 1 makes its fragment the current one.
        assertSame(hotTab, tabs.currentFragment);
        AppFlow.until(() -> shown(hotTab).size() == 9);
        // After leaving and coming back, the new tab still shows its first page.
        AppFlow.roundTrip(bar);
        assertEquals(first, shown(newTab));
    }

    @Test
    public void endlessTabsAskForTheNextBatchOnScrollAndReloadOnPull() throws Exception {
        AlpwActivityTabs tabs = AppFlow.tabs(2);
        FlapFragmentTabClassM2 newTab = (FlapFragmentTabClassM2) tabs.fragments.get(0);
        // Waits for more than one page's worth of items with the load finished.
        AppFlow.until(() -> names(newTab.wallpaperAdapter.items).size() > 9 && !newTab.active);
        List<String> batch = names(newTab.wallpaperAdapter.items);
        assertTrue(newTab.binding.recyclerView.getChildCount() > 9);

        // Scrolling far reaches the end; the wait then looks for a request whose cursor index
        // equals the number of items held, for example wpsmListCursorIndex=18 after 18 items.
        newTab.binding.recyclerView.scrollBy(0, 100000);
        AppFlow.until(() -> AppFlow.count("wpsmListCursorIndex=" + batch.size()) > 0 && !newTab.active);
        assertEquals(batch, names(newTab.wallpaperAdapter.items));

        newTab.binding.recyclerView.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        AppFlow.finished.clear();
        // A pull from the top reloads from cursor 0; the reloaded list must be larger than the
        // first batch and hold no duplicate names.
        pull(newTab.binding.refreshLayout);
        AppFlow.until(() -> AppFlow.count("wpsmListCursorIndex=0") > 0 && !newTab.active);
        List<String> reloaded = names(newTab.wallpaperAdapter.items);
        assertTrue(reloaded.size() > batch.size());
        assertEquals(reloaded.size(), new HashSet<>(reloaded).size());
        // A tab round trip must keep the reloaded list.
        AppFlow.roundTrip(tabs.binding.tabLayout);
        assertEquals(reloaded, names(newTab.wallpaperAdapter.items));
    }

    @Test
    public void searchFromTheDialogOpensTheResultsListingOnlyMatches() throws Exception {
        AlpwActivityTabs tabs = AppFlow.tabs(2);
        shadowOf(tabs).clickMenuItem(R.id.action_search);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.search_keywords)).setText("Red City");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AlpwActivitySearchResultM2 results = AppFlow.next(AlpwActivitySearchResultM2.class);
        FlapFragmentTabClassM2 list = results.searchResultFragment;
        AppFlow.until(() -> !names(list.wallpaperAdapter == null ? null : list.wallpaperAdapter.items).isEmpty() && !list.active);
        List<String> found = names(list.wallpaperAdapter.items);
        assertTrue(found.stream().anyMatch(n -> n.endsWith("_red")) && found.stream().anyMatch(n -> n.contains("_city_")));
        assertTrue(found.stream().allMatch(n -> n.endsWith("_red") || n.contains("_city_")));
    }

    @Test
    public void drawerOpensFromTheToolbarAndItsItemsRateGiveFeedbackAndOpenFavourites() throws Exception {
        AlpwActivityTabs tabs = AppFlow.tabs(1);
        DrawerLayout drawer = tabs.binding.drawerLayout;
        Toolbar toolbar = tabs.binding.toolbar;
        // Clicks every ImageButton in the toolbar, which opens the drawer.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // Drawing ten frames lets the drawer animation finish before its state is read.
        AppFlow.draw(drawer.getRootView(), 10);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // rate: three stars or more opens the store page, fewer only thank
        for (int stars = 3; stars >= 2; stars--) {
            drawer.findViewById(R.id.item_menu_rate).performClick();
            AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
            ((RatingBar) rate.findViewById(R.id.dialog_rate_app_ratingbar)).setRating(stars);
            rate.findViewById(R.id.dialog_rate_app_rate).performClick();
            assertFalse(rate.isShowing());
            Intent store = AppFlow.app().getNextStartedActivity();
            // At three stars the started intent opens this app's store page; at two stars nothing
            // is started.
            assertEquals(stars == 3 ? "market://details?id=best.hd.wallpapers.beautiful" : null, store == null ? null : store.getDataString());
        }
        // After the rating dialogs the drawer is closed.
        AppFlow.draw(drawer.getRootView(), 10);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        // Feedback wraps an ACTION_SENDTO mail intent in a chooser.
        drawer.findViewById(R.id.item_menu_feedback).performClick();
        Intent chooser = AppFlow.app().getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@example.com", mail.getDataString());

        // With no favourites the item only shows the nofav toast; once one favourite is added it
        // opens AlpwActivityFavorM2 with favSize 1.
        drawer.findViewById(R.id.item_menu_favorite).performClick();
        assertEquals(tabs.getString(R.string.nofav), ShadowToast.getTextOfLatestToast());
        assertNull(AppFlow.app().getNextStartedActivity());
        new FavoriteViewModel(tabs.getApplication()).addFavorite("w02_city_red");
        drawer.findViewById(R.id.item_menu_favorite).performClick();
        Intent favourites = AppFlow.app().getNextStartedActivity();
        assertEquals(AlpwActivityFavorM2.class.getName(), favourites.getComponent().getClassName());
        assertEquals(1, favourites.getIntExtra("favSize", 0));
    }

    /** A finger pulling the list down from its top. */
    private static void pull(View view) {
        // Touch goes down at y 5, makes twenty moves 40 px apart to y 805 (5 + 20 × 40), then
        // lifts there, an 800 px drag starting at the top.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        for (int i = 1; i <= 20; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 5 + i * 40, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, 805, 0));
        // the spinner's animation, at whose end the listener is told, runs as the screen is drawn
        AppFlow.draw(view.getRootView(), 10);
    }
}

/*
 * Selects the categories tab, taps the second category and checks the screen it opens. That
 * screen's title is the category's name, and its first tab lists only filenames holding that name
 * in lower case between underscores. After AppFlow.roundTrip moves away through the tabs and back,
 * the same list must still be shown.
 */
package best.hd.wallpapers.beautiful.model.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.adapter.CategoryHolder;

import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentTabCategory;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentTabClass;
import best.hd.wallpapers.beautiful.model.moda.ModaCategory;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlpwActivityTabsSubTest {

    @Before
    public void setUp() throws Exception {
        AppFlow.reset();
    }

    @Test
    public void aCategoryOpensItsScreenListingThatCategorysWallpapers() throws Exception {
        AlpwActivityTabs tabs = AppFlow.tabs(1);
        // Tab 3 is the categories tab; its rows appear only after the categories load.
        tabs.binding.tabLayout.getTabAt(3).select();
        FlapFragmentTabCategory categories = (FlapFragmentTabCategory) tabs.fragments.get(3);
        AppFlow.until(() -> categories.binding.recyclerView.findViewHolderForAdapterPosition(1) != null);
        String name = tabs.getString(((ModaCategory) categories.adapter.categories.get(1)).getTitleId());
        ((CategoryHolder) categories.binding.recyclerView.findViewHolderForAdapterPosition(1)).binding.labelContainer.performClick();

        AlpwActivityTabsSub sub = AppFlow.next(AlpwActivityTabsSub.class);
        assertEquals(name, sub.getSupportActionBar().getTitle().toString());
        FlapFragmentTabClass newest = sub.fragments[0];
        // newest.adapter can still be null, so it is guarded, and the wait also needs active to
        // clear so that the load has finished.
        AppFlow.until(() -> !AppFlow.names(newest.adapter == null ? null : newest.adapter.wallpapers).isEmpty() && !newest.active);
        List<String> shown = AppFlow.names(newest.adapter.wallpapers);
        assertTrue(shown.toString(), shown.stream().allMatch(n -> n.contains("_" + name.toLowerCase() + "_")));
        AppFlow.roundTrip(sub.binding.tabLayout);
        assertEquals(shown, AppFlow.names(newest.adapter.wallpapers));
    }
}

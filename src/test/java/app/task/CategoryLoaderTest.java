/*
 * Hosts the category tab through AppFlow, waits until its adapter holds categories, and compares
 * their lower-cased titles with expected sets. Raising permissionLevel in the settings and running
 * CategoryLoader again adds "space" to the set. A second test detaches and reattaches the fragment
 * to check that the rebuilt view fills its list again.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.view.View;

import best.hd.wallpapers.beautiful.model.activity.AppFlow;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentTabCategory;
import best.hd.wallpapers.beautiful.model.moda.ModaCategory;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The category table that WpsDbHelper creates, as CategoryLoader reads it for the settings' level. */
@RunWith(RobolectricTestRunner.class)
public class CategoryLoaderTest {

    /**
     * Resolves each adapter entry's title resource into a sorted set of lower-cased strings, so
     * neither order nor case affects the comparison. It also asserts that each entry's image
     * resource loads as a drawable.
     */
    private static Set<String> names(FlapFragmentTabCategory tab) {
        Resources res = tab.getResources();
        Set<String> names = new TreeSet<>();
        for (Object item : tab.adapter.categories) {
            ModaCategory category = (ModaCategory) item;
            assertNotNull(res.getDrawable(category.getImageRes(), null));
            names.add(res.getString(category.getTitleId()).toLowerCase());
        }
        return names;
    }

    @Test
    public void categoriesAboveThePermissionLevelStayHidden() throws Exception {
        AppFlow.reset();
        FlapFragmentTabCategory tab = AppFlow.host(new FlapFragmentTabCategory());
        // Loading finishes later than hosting, so the test polls until the adapter list is set
        // before reading it; by then the progress bar must be gone.
        AppFlow.until(() -> tab.adapter.categories != null);
        assertEquals(View.GONE, tab.binding.progressBar.getVisibility());
        assertEquals(Set.of("abstract", "animals", "city", "flowers", "nature"), names(tab));

        AppFlow.settings("{\"permissionLevel\":1}");
        // Calling run() on the test thread re-reads the table with level 1, and the names are
        // checked right after without another wait.
        new CategoryLoader(tab, 1).run();
        assertEquals(Set.of("abstract", "animals", "city", "flowers", "nature", "space"), names(tab));
    }

    @Test
    public void aRebuiltViewLoadsItsListAgain() throws Exception {
        AppFlow.reset();
        FlapFragmentTabCategory tab = AppFlow.host(new FlapFragmentTabCategory());
        AppFlow.until(() -> tab.adapter.categories != null);
        // commitNow applies the detach and then the attach at once, so the view is rebuilt before
        // the second wait checks the rebuilt view's list.
        tab.getParentFragmentManager().beginTransaction().detach(tab).commitNow();
        tab.getParentFragmentManager().beginTransaction().attach(tab).commitNow();
        AppFlow.until(() -> tab.adapter.categories != null);
        assertEquals(Set.of("abstract", "animals", "city", "flowers", "nature"), names(tab));
    }
}

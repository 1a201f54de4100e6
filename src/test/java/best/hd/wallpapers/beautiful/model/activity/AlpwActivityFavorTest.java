/*
 * Checks the paged (AlpwActivityFavor) and endless (AlpwActivityFavorM2) favourites screens.
 * Favourites are written through FavoriteViewModel and the screen is built; unfavouriteInViewer
 * then taps a cell, builds the viewer it started, toggles the favourite button, backs out and
 * hands the viewer's result to the list. The list must then drop that wallpaper, step back a page
 * when its last page empties, or finish when no favourites remain. AppFlow.until waits for the
 * asynchronous loads, and AppFlow.names turns adapter contents into filenames.
 */
package best.hd.wallpapers.beautiful.model.activity;

import static best.hd.wallpapers.beautiful.model.activity.AppFlow.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.WallpaperItemBinding;
import app.store.FavoriteViewModel;

import best.hd.wallpapers.beautiful.R;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentFavor;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** Both favourites screens list the wps table and drop what the viewer they open unfavourites. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlpwActivityFavorTest {

    @Before
    public void setUp() throws Exception {
        AppFlow.reset();
    }

    /**
     * Adds each name in turn and sleeps 2 ms between adds, so no two additions fall within the
     * same millisecond.
     */
    private static void favour(String... names) throws InterruptedException {
        FavoriteViewModel model = new FavoriteViewModel(RuntimeEnvironment.getApplication());
        for (String name : names) {
            model.addFavorite(name);
            Thread.sleep(2);
        }
    }

    /** Taps the cell at position; in the viewer it opens, unfavourites and goes back; the list gets the viewer's result. */
    private static void unfavouriteInViewer(Activity list, RecyclerView grid, int position) throws Exception {
        // The cell's binding is taken from the laid-out holder's view, so position must already be
        // on screen.
        WallpaperItemBinding cell = DataBindingUtil.getBinding(grid.findViewHolderForAdapterPosition(position).itemView);
        cell.imageView.performClick();
        // The list starts the viewer for a result with request code 1; Robolectric only records
        // that intent, so the test builds the viewer activity from it.
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        AlpwActivityWpsbg viewer = Robolectric.buildActivity(AlpwActivityWpsbg.class, started.intent).setup().get();
        // Waits until the viewer is ready and shows the wallpaper as a favourite, so the click
        // below removes the favourite rather than adding it.
        AppFlow.until(() -> viewer.fragment.ready && viewer.fragment.binding.favoriteButton.isSelected());
        viewer.findViewById(R.id.ctlv_alps_favorite).performClick();
        viewer.findViewById(R.id.ctlv_alps_back).performClick();
        assertTrue(viewer.isFinishing());
        // Passes the viewer's result code and intent back to the list, as onActivityResult would
        // receive them.
        shadowOf(list).receiveResult(started.intent, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
    }

    private static ActivityController<AlpwActivityFavor> paged(int favSize) {
        // Passes the expected number of favourites as the favSize extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlpwActivityFavor.class).putExtra("favSize", favSize);
        return Robolectric.buildActivity(AlpwActivityFavor.class, intent).setup();
    }

    @Test
    public void pagedScreenListsFavouritesAndDropsOneUnfavouritedInTheViewer() throws Exception {
        favour("w07_nature_orange", "w08_city_orange");
        AlpwActivityFavor screen = paged(2).get();
        FlapFragmentFavor list = screen.favoriteFragment;
        AppFlow.until(() -> names(list.adapter.wallpapers).size() == 2);
        // The position is looked up by name, so the test makes no assumption about list order.
        int position = names(list.adapter.wallpapers).indexOf("w08_city_orange");
        unfavouriteInViewer(screen, list.binding.recyclerView, position);
        AppFlow.until(() -> names(list.adapter.wallpapers).equals(List.of("w07_nature_orange")));
        assertFalse(screen.isFinishing());
    }

    /** A random order (negative sortMode) reads SQLite's random(); a new intent shows the new fragment, which results update. */
    @Test
    public void randomOrderAndANewIntentStillListTheFavourites() throws Exception {
        favour("w07_nature_orange", "w08_city_orange");
        // Settings with sortMode -1 select the random order.
        AppFlow.settings("{\"sortMode\":-1}");
        ActivityController<AlpwActivityFavor> controller = paged(2);
        AppFlow.until(() -> names(controller.get().favoriteFragment.adapter.wallpapers).size() == 2);

        // After newIntent the fragment is read again from the activity, and the wait needs it
        // resumed before the tap.
        controller.newIntent(new Intent().putExtra("favSize", 2));
        FlapFragmentFavor list = controller.get().favoriteFragment;
        AppFlow.until(() -> list.isResumed() && names(list.adapter.wallpapers).size() == 2);
        unfavouriteInViewer(controller.get(), list.binding.recyclerView, 0);
        AppFlow.until(() -> names(list.adapter.wallpapers).size() == 1);
    }

    /** 26 favourites: the one tapped past the grid's ad slot (grid position 25, item 24) is the one dropped. */
    @Test
    public void listScreenListsFavouritesAndDropsTheOneUnfavouritedInTheViewer() throws Exception {
        String[] names = new String[26];
        for (int i = 0; i < 26; i++) {
            // Index 1 is the wallpaper to be dropped; the others are w30_fav and w32_fav through
            // w55_fav.
            names[i] = i == 1 ? "w09_animals_orange" : String.format("w%02d_fav", i + 30);
        }
        favour(names);
        AlpwActivityFavorM2 screen = Robolectric.buildActivity(AlpwActivityFavorM2.class).setup().get();
        AppFlow.until(() -> names(screen.favoriteFragment.wallpaperAdapter.items).size() == 26);
        assertEquals("w09_animals_orange", names(screen.favoriteFragment.wallpaperAdapter.items).get(24));
        RecyclerView grid = screen.favoriteFragment.binding.recyclerView;
        // Grid position 25, one past the ad cell, holds item 24, the wallpaper to be dropped.
        grid.scrollToPosition(25);
        AppFlow.until(() -> grid.findViewHolderForAdapterPosition(25) != null);
        unfavouriteInViewer(screen, grid, 25);
        AppFlow.until(() -> names(screen.favoriteFragment.wallpaperAdapter.items).size() == 25);
        assertFalse(names(screen.favoriteFragment.wallpaperAdapter.items).contains("w09_animals_orange"));
    }

    /** Page arithmetic on an unfavourite: the sole item of the last page steps back a page; the last favourite closes the screen. */
    @Test
    public void droppingTheLastItemOfTheLastPageStepsBackOrCloses() throws Exception {
        // Ten favourites in pages of nine make two pages, nine on page 0 and one on page 1.
        String[] ten = new String[10];
        for (int i = 0; i < 10; i++) {
            ten[i] = String.format("w%02d_fav", i + 11);
        }
        favour(ten);
        AlpwActivityFavor screen = paged(10).get();
        FlapFragmentFavor list = screen.favoriteFragment;
        AppFlow.until(() -> names(list.adapter.wallpapers).size() == 9 && list.pageCount == 2);
        // vnatl moves to the next page.
        screen.findViewById(R.id.vnatl).performClick();
        AppFlow.until(() -> list.pageIndex == 1 && names(list.adapter.wallpapers).size() == 1);
        String last = names(list.adapter.wallpapers).get(0);
        // The favourite is removed directly, and the viewer's result (code 10, position 0, isFav
        // false) is passed in by hand; emptying page 1 moves the list back to page 0 with nine
        // items.
        new FavoriteViewModel(RuntimeEnvironment.getApplication()).removeFavorite(last);
        Intent result = new Intent().putExtra("position", 0).putExtra("isFav", false);
        screen.onActivityResult(1, 10, result);
        AppFlow.until(() -> list.pageIndex == 0 && names(list.adapter.wallpapers).size() == 9);
        assertFalse(names(list.adapter.wallpapers).contains(last));
        assertFalse(screen.isFinishing());

        // All ten are removed so that the next screen starts with exactly one favourite.
        FavoriteViewModel model = new FavoriteViewModel(RuntimeEnvironment.getApplication());
        for (String name : ten) {
            model.removeFavorite(name);
        }
        favour("w21_fav");
        AlpwActivityFavor single = paged(1).get();
        AppFlow.until(() -> names(single.favoriteFragment.adapter.wallpapers).size() == 1);
        model.removeFavorite("w21_fav");
        // The same result after the only favourite is removed makes the screen finish.
        single.onActivityResult(1, 10, result);
        assertTrue(single.isFinishing());
    }
}

/*
 * Drives FavoriteViewModel writes and reads them back through the application's FavoriteDao. It
 * checks three things: favourites come back ordered by the "favorite" column in either direction,
 * adding a name twice keeps one entry, and removing a name affects only that name. AppFlow.reset
 * runs first so the list starts empty.
 */
package app.db;

import static best.hd.wallpapers.beautiful.model.activity.AppFlow.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.store.FavoriteCountViewModel;
import app.store.FavoriteViewModel;

import best.hd.wallpapers.beautiful.model.AlpcwApplication;
import best.hd.wallpapers.beautiful.model.activity.AppFlow;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavoriteDaoTest {

    @Test
    public void favouritesAreDistinctNamesInFavouriteOrderUntilRemoved() throws Exception {
        AppFlow.reset();
        AlpcwApplication app = (AlpcwApplication) RuntimeEnvironment.getApplication();
        FavoriteViewModel favorites = new FavoriteViewModel(app);
        FavoriteDao dao = app.getDatabase();
        assertTrue(dao.getFavorites("favorite", "DESC").isEmpty());

        favorites.addFavorite("w01_nature_red");
        // The short pause lets the second addition sort after the first, so DESC and ASC give
        // opposite orders instead of a tie.
        Thread.sleep(5);
        favorites.addFavorite("w02_city_red");
        assertEquals(List.of("w02_city_red", "w01_nature_red"), names(dao.getFavorites("favorite", "DESC")));
        assertEquals(List.of("w01_nature_red", "w02_city_red"), names(dao.getFavorites("favorite", "ASC")));

        // Re-adding an existing name must not make a second entry, so both the DAO list and
        // FavoriteCountViewModel still see 2.
        favorites.addFavorite("w01_nature_red");
        assertEquals(2, dao.getFavorites("favorite", "DESC").size());
        assertEquals(2, new FavoriteCountViewModel(app).countFavorites());

        favorites.removeFavorite("w01_nature_red");
        assertFalse(favorites.isFavorite("w01_nature_red"));
        assertTrue(favorites.isFavorite("w02_city_red"));
        assertEquals(List.of("w02_city_red"), names(dao.getFavorites("favorite", "DESC")));
    }
}

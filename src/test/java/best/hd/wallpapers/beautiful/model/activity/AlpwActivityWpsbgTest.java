/*
 * Checks the wallpaper viewer screen, AlpwActivityWpsbg, opened the way a tab opens it. A
 * FlapFragmentFlapNew's onInterstitialDone starts an intent from a bare activity, and that intent
 * builds the viewer. Each test first clears process-wide state through AppFlow.reset. It then
 * opens a named wallpaper and usually waits for the fragment's ready flag. Finally it taps the
 * favourite, set and save buttons by id, and reads back the binding, the view model, the activity
 * result, toasts and preferences. AppFlow.until runs the main looper and then asserts, so any wait
 * that is not met fails the test.
 */
package best.hd.wallpapers.beautiful.model.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.View;

import best.hd.wallpapers.beautiful.R;
import best.hd.wallpapers.beautiful.model.AppPrefs;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentFlapNew;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentWpsbg;
import best.hd.wallpapers.beautiful.model.moda.ModaWpsm;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The viewer, opened as a tab opens it, on a wallpaper of the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlpwActivityWpsbgTest {
    /**
     * Set by open and read by tap and prefs; a second open in one test replaces both.
     */
    private AlpwActivityWpsbg activity;
    private FlapFragmentWpsbg viewer;

    @Before
    public void setUp() throws Exception {
        // Without this, favourites, preference counters and earlier requests from another test
        // would carry into this one.
        AppFlow.reset();
    }

    /** Opens the viewer through the tab's onInterstitialDone, as a tap at position 3 of tab fragmentId does. */
    private void open(String name, int fragmentId, boolean waitReady) throws InterruptedException {
        // Exists only to receive the intent the tab starts; shadowOf(from).getNextStartedActivity
        // hands it back below.
        Activity from = Robolectric.buildActivity(Activity.class).create().get();
        FlapFragmentFlapNew tab = new FlapFragmentFlapNew();
        // The last test shows the link between id and result: with fragmentId 5 a favourite would
        // set a result, and with 1 it never does.
        tab.setSort("_id", fragmentId);
        ModaWpsm wallpaper = new ModaWpsm();
        wallpaper.setFilename(name);
        // Position 3 travels in the intent, and the favourite test reads it back as the "position"
        // extra.
        tab.onInterstitialDone(from, wallpaper, 3);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // setup runs the lifecycle through resume, so the fragment field is already attached when
        // it is read.
        activity = Robolectric.buildActivity(AlpwActivityWpsbg.class, intent).setup().get();
        viewer = activity.fragment;
        // Pass false for a wallpaper that never loads, since until would otherwise fail its
        // assertion.
        if (waitReady) {
            AppFlow.until(() -> viewer.ready);
        }
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
    }

    private SharedPreferences prefs() {
        // The raw SharedPreferences behind AppPrefs, read so the tests can check keys the app
        // writes.
        return (SharedPreferences) AppPrefs.getInstance(activity).backing;
    }

    @Test
    public void bigImageLoadsWithItsPercentProgress() throws Exception {
        open("w01_nature_red", 1, true);
        // When loading completes, the text shows "%100" with the sign first and the progress views
        // are hidden.
        assertEquals("%100", viewer.binding.progressText.getText().toString());
        assertEquals(View.GONE, viewer.binding.progressText.getVisibility());
        assertEquals(View.GONE, viewer.binding.progressView.getVisibility());
    }

    @Test
    public void favouriteWritesTheWpsTableAndTheFavouritesResult() throws Exception {
        open("w02_city_red", 5, true);
        assertFalse(viewer.binding.favoriteButton.isSelected());
        tap(R.id.ctlv_alps_favorite);
        assertTrue(viewer.binding.favoriteButton.isSelected());
        assertTrue(viewer.viewModel.isFavorite("w02_city_red"));
        // A favourite sets result code 10, with isFav true and the position 3 that open passed in.
        assertEquals(10, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("isFav", false));
        assertEquals(3, shadowOf(activity).getResultIntent().getIntExtra("position", -1));
    }

    @Test
    public void setAsWallpaperSetsItAndCountsTheSetOncePerViewer() throws Exception {
        open("w03_animals_red", 1, true);
        tap(R.id.ctlv_alps_set);
        AppFlow.until(() -> "Wallpaper set.".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(View.VISIBLE, viewer.binding.setButton.getVisibility());
        assertEquals(View.GONE, viewer.binding.progressView.getVisibility());
        // The set counter is written after the toast, so the test waits for it rather than reading
        // it at once.
        AppFlow.until(() -> prefs().getInt("wpsbg_clicked_count", 0) == 1);

        // Cleared so that the next wait sees the second set's toast and not the first one's.
        ShadowToast.reset();
        tap(R.id.ctlv_alps_set);
        AppFlow.until(() -> "Wallpaper set.".equals(ShadowToast.getTextOfLatestToast()));
        // Expected to return false: four rounds of about 50 ms of looper time plus 50 ms of sleep
        // give a late second increment time to show.
        AppFlow.idleUntil(4, () -> prefs().getInt("wpsbg_clicked_count", 0) != 1);
        assertEquals(1, prefs().getInt("wpsbg_clicked_count", 0));
    }

    @Test
    public void saveWritesToPicturesWithoutAskingForStorageOnApi35() throws Exception {
        // With write permission denied, the save must still succeed without a permission request
        // or a dialog.
        AppFlow.app().denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open("w04_abstract_red", 1, true);
        // The expected file is the wallpaper name plus ".jpg" in the public Pictures directory.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "w04_abstract_red.jpg");
        tap(R.id.ctlv_alps_down);
        AppFlow.until(() -> "Saved to Pictures.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(saved.length() > 0);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, viewer.binding.saveButton.getVisibility());
        assertEquals(View.GONE, viewer.binding.saveProgress.getVisibility());
    }

    /** A wallpaper the server lacks never reaches 100%: its buttons stay inert. */
    @Test
    public void buttonsWaitForTheImageAndOnlyTheFavouritesTabGetsAResult() throws Exception {
        open("no_such_wallpaper", 5, false);
        // The fragment still finishes initialising even though ready never becomes true.
        AppFlow.until(() -> viewer.initialized);
        // A condition that is never true makes all ten rounds run, giving a late load its chance
        // to arrive.
        AppFlow.idleUntil(10, () -> false);
        assertFalse(viewer.ready);
        tap(R.id.ctlv_alps_favorite);
        tap(R.id.ctlv_alps_set);
        tap(R.id.ctlv_alps_down);
        assertFalse(viewer.binding.favoriteButton.isSelected());
        assertFalse(viewer.viewModel.isFavorite("no_such_wallpaper"));
        assertEquals(View.VISIBLE, viewer.binding.setButton.getVisibility());
        assertEquals(View.VISIBLE, viewer.binding.saveButton.getVisibility());
        // Even in tab 5 the result stays cancelled, because the ignored favourite sets nothing.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

        // Reopens within the same test, in tab 1: the favourite is stored, but no result is set.
        open("w06_space_red", 1, true);
        tap(R.id.ctlv_alps_favorite);
        assertTrue(viewer.viewModel.isFavorite("w06_space_red"));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}

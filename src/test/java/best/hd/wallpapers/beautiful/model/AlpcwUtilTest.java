/*
 * Writes the unlock flag and click count directly into the preferences behind AppPrefs, then
 * checks how AlpcwUtil reads them. isAllUnlocked needs the flag and, with a positive
 * clickThreshold, enough clicks; it sets needCheckWpsbgClickedCount while the clicks fall short.
 * updateWpsmLimits turns wpsm_limit and the unlock into two settings levels. Server addresses
 * built from server_base_urls by index are checked as well.
 */
package best.hd.wallpapers.beautiful.model;

import static best.hd.wallpapers.beautiful.model.activity.AppFlow.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import best.hd.wallpapers.beautiful.R;
import best.hd.wallpapers.beautiful.model.activity.AppFlow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.UrlBuilder;

/** The unlock and limit rules, and the server addresses, of AlpcwUtil. */
@RunWith(RobolectricTestRunner.class)
public class AlpcwUtilTest {
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        AppFlow.reset();
        app = RuntimeEnvironment.getApplication();
        // This backing object is the SharedPreferences that AlpcwUtil reads, and commit() makes
        // each write visible to the next call.
        prefs = (SharedPreferences) AppPrefs.getInstance(app).backing;
    }

    private void unlocked(boolean all, int clicks) {
        prefs.edit().putBoolean("is_fok_unlocked_all", all).putInt("wpsbg_clicked_count", clicks).commit();
    }

    /**
     * Passing -1 removes the key so the default is tested; after updateWpsmLimits, both levels are
     * read back from AppConstants.settings.
     */
    private void assertLimits(int limit, int first, int second) {
        if (limit == -1) {
            prefs.edit().remove("wpsm_limit").commit();
        } else {
            prefs.edit().putInt("wpsm_limit", limit).commit();
        }
        AlpcwUtil.updateWpsmLimits(app);
        assertEquals("first limit of wpsm_limit " + limit, first, AppConstants.settings.getFokLevelWpsNormal());
        assertEquals("second limit of wpsm_limit " + limit, second, AppConstants.settings.getFokLevelWpsOver());
    }

    @Test
    public void unlockCountsOnlyOnceTheClicksReachAPositiveThreshold() {
        assertFalse(AlpcwUtil.isAllUnlocked(app));
        settings("{\"clickThreshold\":5}");
        // With threshold 5, three clicks keep the unlock off despite the flag and leave
        // needCheckWpsbgClickedCount true; five clicks unlock and clear it.
        unlocked(true, 3);
        assertFalse(AlpcwUtil.isAllUnlocked(app));
        assertTrue(prefs.getBoolean("needCheckWpsbgClickedCount", false));
        unlocked(true, 5);
        assertTrue(AlpcwUtil.isAllUnlocked(app));
        assertFalse(prefs.getBoolean("needCheckWpsbgClickedCount", true));
        // A threshold of 0 asks for no clicks, so the flag alone unlocks.
        settings("{\"clickThreshold\":0}");
        unlocked(true, 0);
        assertTrue(AlpcwUtil.isAllUnlocked(app));
    }

    @Test
    public void limitsFollowTheWpsmLimitPreferenceAndTheUnlock() {
        settings("{\"clickThreshold\":5}");
        unlocked(true, 3);
        // Below the threshold the first level is 2, and the second follows wpsm_limit: 1 gives -1,
        // while 2 or a missing key gives 2.
        assertLimits(1, 2, -1);
        assertLimits(2, 2, 2);
        assertLimits(-1, 2, 2);
        // Once unlocked, the first level rises to 3; the second is -1 for limit 1 and 3 for both 2
        // and 7, so a larger limit does not raise it further.
        unlocked(true, 5);
        assertLimits(1, 3, -1);
        assertLimits(2, 3, 3);
        assertLimits(7, 3, 3);
    }

    @Test
    public void addressesJoinTheChosenServerFolderAndName() {
        String[] servers = app.getResources().getStringArray(R.array.server_base_urls);
        assertFalse(servers[0].equals(servers[1]));
        AlpcwUtil util = AlpcwUtil.getInstance();
        // The last argument picks the server entry that is joined with folder and name; a null
        // name yields null instead of an address.
        assertEquals(servers[1] + "thumb/w01_nature_red", util.npwUntieName(app, UrlBuilder.build("thumb/", "w01_nature_red"), 1));
        assertEquals(servers[0] + "big/w01_nature_red", util.npwUntieName(app, UrlBuilder.build("big/", "w01_nature_red"), 0));
        assertNull(util.npwUntieName(app, UrlBuilder.build("thumb/", null), 0));
        // npwLoadMoreLink takes its server from AppConstants.serverIndex rather than an argument,
        // so the index is set first.
        AppConstants.serverIndex = 1;
        assertEquals(servers[1] + "settings/get_more_apps.php", util.npwLoadMoreLink(app, NalpVolleyConnect.getInstance(), "settings/get_more_apps.php"));
    }
}

/*
 * Checks SettingsResponseListener, built per answer with the connection, a server index and the
 * launcher activity. Bodies that cannot be read are ignored. The first readable JSON answer sets
 * AppConstants.serverIndex and settings, saves the index and the top value, starts the tabs screen
 * and finishes the launcher. Any later answer is dropped.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import best.hd.wallpapers.beautiful.model.AppConstants;
import best.hd.wallpapers.beautiful.model.AppPrefs;
import best.hd.wallpapers.beautiful.model.NalpVolleyConnect;
import best.hd.wallpapers.beautiful.model.activity.AlpwActivityFirst;
import best.hd.wallpapers.beautiful.model.activity.AlpwActivityTabs;
import best.hd.wallpapers.beautiful.model.activity.AppFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsResponseListenerTest {

    @Test
    public void onlyTheFirstReadableAnswerIsKept() throws Exception {
        // Starts from serverIndex 0 and fresh settings, so the values checked later can only come
        // from the listener.
        AppFlow.reset();
        AlpwActivityFirst first = Robolectric.buildActivity(AlpwActivityFirst.class).create().get();
        SharedPreferences prefs = (SharedPreferences) AppPrefs.getInstance(first).backing;
        NalpVolleyConnect connection = NalpVolleyConnect.getInstance();

        // The HTML body and the empty body leave no trace: the launcher keeps running, nothing is
        // started and the saved index stays at its -1 default.
        new SettingsResponseListener(connection, 0, first).onResponse("<html>busy</html>");
        new SettingsResponseListener(connection, 0, first).onResponse("");
        assertFalse(first.isFinishing());
        assertNull(shadowOf(first).getNextStartedActivity());
        assertEquals(-1, prefs.getInt("alpcw_fastest_server_index", -1));

        // Server 1 answers first and wins; server 0's later answer, top 40 and layoutModel 2, is
        // ignored, as the checks for 1 and 30 show.
        new SettingsResponseListener(connection, 1, first).onResponse("{\"top\":30,\"layoutModel\":1}");
        new SettingsResponseListener(connection, 0, first).onResponse("{\"top\":40,\"layoutModel\":2}");
        assertTrue(first.isFinishing());
        assertEquals(1, AppConstants.serverIndex);
        assertEquals(1, AppConstants.settings.getLayoutModel());
        assertEquals(1, prefs.getInt("alpcw_fastest_server_index", -1));
        assertEquals(30, prefs.getInt("remote_top", -1));
        assertEquals(AlpwActivityTabs.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        // Only one tabs screen is started, even though two readable answers arrived.
        assertNull(shadowOf(first).getNextStartedActivity());
    }
}

/*
 * Feeds WpsmListCallback and WpsmListCallbackM2 hand-built response strings through onResponse,
 * with no request of their own, and checks how each one updates its tab. The checks cover the page
 * count taken from the total, the slice shown on the selected page, stepping back when a page
 * comes back empty, and asking the same link again after unreadable text until the third try.
 * AppFlow hosts the tabs, idles the looper and counts requests for a link. setUp resets AppFlow
 * before each test and rebuilds the link, so count(link) is compared against the re-asks a test
 * expects.
 */
package best.hd.wallpapers.beautiful.model;

import static best.hd.wallpapers.beautiful.model.activity.AppFlow.count;
import static best.hd.wallpapers.beautiful.model.activity.AppFlow.host;
import static best.hd.wallpapers.beautiful.model.activity.AppFlow.idleUntil;
import static best.hd.wallpapers.beautiful.model.activity.AppFlow.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import best.hd.wallpapers.beautiful.R;
import best.hd.wallpapers.beautiful.model.activity.AppFlow;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentFlapNew;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentTabClass;
import best.hd.wallpapers.beautiful.model.activity.falpm2.FlapFragmentFlapNewM2;
import best.hd.wallpapers.beautiful.model.activity.falpm2.FlapFragmentTabClassM2;
import best.hd.wallpapers.beautiful.model.moda.ModaWpsm;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** How the list callbacks count pages and retry an unreadable answer (WpsmListCallback and M2). */
@RunWith(RobolectricTestRunner.class)
public class WpsmListCallbackTest {
    /**
     * Query the list request carries; setUp appends it to a server base URL so that link is the
     * one a callback would ask again.
     */
    private static final String QUERY = "settings/get_remote_wpsm_list.php?top=0&syncSize=108&wpsmOrder=_id"
            + "&fokLevelWpsNormal=2&fokLevelWpsOver=2&wpsmListCursorIndex=0";
    private String link;
    private final NalpVolleyConnect connection = NalpVolleyConnect.getInstance();

    @Before
    public void setUp() throws Exception {
        AppFlow.reset();
        // Only index 0 of server_base_urls is used, so the link matches requests to the first base
        // URL alone.
        link = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.server_base_urls)[0] + QUERY;
    }

    /**
     * Prepares a tab for direct callback calls: it sorts by _id and clears needsLoad before
     * hosting the tab through AppFlow.host, and the generic bound hands back the concrete subtype.
     */
    private static <T extends FlapFragmentTabClass> T tab(T tab) {
        tab.setSort("_id", 1);
        tab.needsLoad = false;
        return host(tab);
    }

    /**
     * Builds a list answer with count entries named w0, w1 and so on; for example answer(2, 2)
     * gives {"total":2,"wallpapers":[{"filename":"w0"},{"filename":"w1"}]}.
     */
    private static String answer(int total, int count) {
        StringBuilder json = new StringBuilder("{\"total\":" + total + ",\"wallpapers\":[");
        for (int i = 0; i < count; i++) {
            // Every entry but the first is preceded by a comma, which keeps the array valid JSON.
            json.append(i == 0 ? "" : ",").append("{\"filename\":\"w").append(i).append("\"}");
        }
        return json.append("]}").toString();
    }

    @Test
    public void pagesGrowByNinesAndAnEmptyTotalStepsBack() throws Exception {
        FlapFragmentTabClass tab = tab(new FlapFragmentFlapNew());
        // A total of 20 in pages of nine gives 3 pages (9 + 9 + 2); page argument 2 selects the
        // last page, which holds w18 and w19, while the adapter's items keep all 20.
        new WpsmListCallback(connection, tab, 2, 0, link).onResponse(answer(20, 20));
        // The condition is never true, so idleUntil spends its whole budget of 5 and lets queued
        // work settle before the asserts.
        idleUntil(5, () -> false);
        assertEquals(3, tab.pageCount);
        assertEquals(2, tab.selectedIndex);
        assertEquals(20, tab.adapter.items.size());
        assertEquals("w18", ((ModaWpsm) tab.adapter.wallpapers.get(0)).getFilename());
        assertEquals(2, tab.adapter.wallpapers.size());

        // With pageIndex 3 and an answer whose total is 0, the callback steps pageIndex back to 2,
        // selectedIndex stays 2, and no request for the link is made.
        tab.pageIndex = 3;
        new WpsmListCallback(connection, tab, 3, 0, link).onResponse("{\"total\":0}");
        assertEquals(2, tab.pageIndex);
        assertEquals(2, tab.selectedIndex);
        assertEquals(0, count(link));
    }

    @Test
    public void anUnreadableListIsAskedAgainUntilTheThirdTry() throws Exception {
        FlapFragmentTabClass tab = tab(new FlapFragmentFlapNew());
        // Unreadable HTML at retry count 0 leads to one request of the same link; the wait ends
        // once the retry's answer has filled the list and active has cleared.
        new WpsmListCallback(connection, tab, 0, 0, link).onResponse("<html>busy</html>");
        until(() -> !tab.isListEmpty() && !tab.active);
        assertEquals(1, count(link));

        FlapFragmentTabClass last = tab(new FlapFragmentFlapNew());
        last.pageIndex = 1;
        // Retry count 2 counts as the third try: nothing is asked again, pageIndex 1 steps back to
        // 0, and the tab shows its empty group with the no-wallpapers title.
        new WpsmListCallback(connection, last, 1, 2, link).onResponse("<html>busy</html>");
        // Waits up to 20 idles for a second request that must not come.
        idleUntil(20, () -> count(link) > 1);
        assertEquals(1, count(link));
        assertEquals(0, last.pageIndex);
        assertFalse(last.active);
        assertEquals(View.VISIBLE, last.binding.emptyGroup.getVisibility());
        assertEquals("No wallpapers found.", last.binding.titleText.getText().toString());
    }

    @Test
    public void anUnreadableEndlessListIsAskedAgainKeepingItsRefresh() throws Exception {
        FlapFragmentTabClassM2 tab = tab(new FlapFragmentFlapNewM2());
        ModaWpsm stale = new ModaWpsm();
        List<ModaWpsm> old = new ArrayList<>();
        old.add(stale);
        tab.setItems(old);
        // The M2 callback with refresh true gets unreadable text; after the single retry the stale
        // item is gone, so the list was replaced rather than appended to.
        new WpsmListCallbackM2(connection, tab, 0, link, 0, true).onResponse("<html>busy</html>");
        until(() -> tab.pageIndex > 0 && !tab.active);
        assertEquals(1, count(link));
        // pageIndex ends equal to the number of items held.
        assertEquals(tab.pageIndex, tab.wallpaperAdapter.items.size());
        assertFalse(tab.wallpaperAdapter.items.contains(stale));

        FlapFragmentTabClassM2 last = tab(new FlapFragmentFlapNewM2());
        last.active = true;
        // Retry index 2 ends the retries: no second request is made, active clears and the list
        // stays empty.
        new WpsmListCallbackM2(connection, last, 2, link, 0, false).onResponse("<html>busy</html>");
        idleUntil(20, () -> count(link) > 1);
        assertEquals(1, count(link));
        assertFalse(last.active);
        assertTrue(last.isListEmpty());
    }
}

/*
 * Runs TabPagerTask on the first tab of AlpwActivityTabs to check paging; by the test's own use,
 * mode 2 steps back and mode 3 steps forward. A back step on page 0 toasts once until a forward
 * step happens. Forward steps stop on the last whole page of nine. Moving between pageIndex 11 and
 * 12 fetches the batch starting at cursor 108 or at 0.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import best.hd.wallpapers.beautiful.model.activity.AlpwActivityTabs;
import best.hd.wallpapers.beautiful.model.activity.AppFlow;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentTabClass;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TabPagerTaskTest {

    @Before
    public void setUp() throws Exception {
        AppFlow.reset();
    }

    /**
     * Runs one paging step, then waits until the tab's active flag clears, so the step's load ends
     * before the next step or any assertion.
     */
    private static void page(FlapFragmentTabClass tab, int mode) throws InterruptedException {
        new TabPagerTask(tab, mode).run();
        AppFlow.until(() -> !tab.active);
    }

    @Test
    public void pagingStopsAtBothEndsAndFetchesABatchFromItsAlignedStart() throws Exception {
        AlpwActivityTabs tabs = AppFlow.tabs(1);
        FlapFragmentTabClass tab = (FlapFragmentTabClass) tabs.fragments.get(0);
        AppFlow.until(() -> tab.adapter != null && tab.adapter.wallpapers != null && tab.adapter.wallpapers.size() == 9 && !tab.active);
        // previous on the first page tells so once, until the tab pages forward again
        page(tab, 2);
        page(tab, 2);
        assertEquals(1, ShadowToast.shownToastCount());
        page(tab, 3);
        page(tab, 2);
        page(tab, 2);
        assertEquals(2, ShadowToast.shownToastCount());

        // the stand-in's list ends inside the first batch of 108, on a whole page
        List items = tab.adapter.items;
        assertTrue(items.size() < 108 && items.size() % 9 == 0);
        // Example: with 45 items, last is 45 / 9 - 1 = 4, and last + 1 forward steps end on page
        // 4, showing items 36 to 44.
        int last = items.size() / 9 - 1;
        for (int i = 0; i <= last; i++) {
            page(tab, 3);
        }
        assertEquals(last, tab.pageIndex);
        assertEquals(AppFlow.names(items.subList(last * 9, last * 9 + 9)), AppFlow.names(tab.adapter.wallpapers));

        // as if a full batch had come: page 12 starts the second batch, page 11 ends the first
        List<String> urls = AppFlow.finished;
        urls.clear();
        // pageCount 13 lets the tab move past page 11. Page 12 starts at 12 * 9 = 108, the second
        // batch of 108 (twelve pages of nine), so that batch is fetched from 108. Stepping back to
        // page 11 needs the first batch again, fetched from 0.
        tab.pageCount = 13;
        tab.selectedIndex = -1;
        tab.pageIndex = 11;
        page(tab, 3);
        AppFlow.until(() -> urls.size() == 1);
        assertTrue(urls.get(0), urls.get(0).endsWith("wpsmListCursorIndex=108"));
        page(tab, 2);
        AppFlow.until(() -> urls.size() == 2);
        assertTrue(urls.get(1), urls.get(1).endsWith("wpsmListCursorIndex=0"));
    }
}

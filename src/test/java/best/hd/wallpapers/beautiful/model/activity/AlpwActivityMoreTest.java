/*
 * Opens the more-apps screen from the drawer of the tabs screen and checks its list of three apps.
 * Tapping the first entry starts AlpwActivityFirst, and tapping the second opens a store page
 * through an ACTION_VIEW intent. AppFlow.tabs starts the tabs screen, AppFlow.next takes the
 * activity the click started, and AppFlow.app gives the shadow whose started intents are read.
 */
package best.hd.wallpapers.beautiful.model.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MoreHolder;

import best.hd.wallpapers.beautiful.R;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentMore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlpwActivityMoreTest {

    @Before
    public void setUp() throws Exception {
        AppFlow.reset();
    }

    @Test
    public void moreAppsFromTheDrawerListsTheAppsAndATapLaunchesOrOpensTheStorePage() throws Exception {
        AlpwActivityTabs tabs = AppFlow.tabs(1);
        tabs.binding.drawerLayout.findViewById(R.id.item_action_more).performClick();
        AlpwActivityMore more = AppFlow.next(AlpwActivityMore.class);
        FlapFragmentMore fragment = (FlapFragmentMore) more.getSupportFragmentManager().findFragmentById(2131230980);
        RecyclerView list = fragment.binding.recyclerView;
        // The list fills asynchronously, so the wait is for three laid-out rows.
        AppFlow.until(() -> list.getChildCount() == 3);
        MoreHolder installed = (MoreHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("Wallpapers", installed.binding.titleText.getText().toString());

        installed.binding.container.performClick();
        // The first entry starts this app's own launcher activity.
        Intent launch = AppFlow.app().getNextStartedActivity();
        assertEquals(AlpwActivityFirst.class.getName(), launch.getComponent().getClassName());
        ((MoreHolder) list.findViewHolderForAdapterPosition(1)).binding.container.performClick();
        Intent store = AppFlow.app().getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=org.standin.notes", store.getDataString());
    }
}

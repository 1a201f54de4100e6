package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import best.hd.wallpapers.beautiful.R;
import best.hd.wallpapers.beautiful.model.AppConstants;
import best.hd.wallpapers.beautiful.model.activity.AlpwActivitySearchResult;
import best.hd.wallpapers.beautiful.model.activity.AlpwActivityTabsTest;
import best.hd.wallpapers.beautiful.model.activity.AppFlow;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentTabClass;
import best.hd.wallpapers.beautiful.model.moda.ModaSettings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchClickListenerTest {

    @Before
    public void setUp() throws Exception {
        AppFlow.reset();
    }

    @Test
    public void theClauseKeepsWordsOfTwoLettersOrMoreLowerCasedWithoutQuotes() throws Exception {
        AppConstants.settings = new Gson().fromJson("{\"layoutModel\":1}", ModaSettings.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextInputEditText edit = new TextInputEditText(activity);
        SearchClickListener search = new SearchClickListener(null, edit, true, activity);

        edit.setText(" Red,a O'Neil ");
        search.onClick(null, 0);
        Intent results = AppFlow.app().getNextStartedActivity();
        assertEquals(AlpwActivitySearchResult.class.getName(), results.getComponent().getClassName());
        assertEquals("title LIKE '%red%' OR title LIKE '%neil%'", results.getStringExtra("searchWpsmKeywordsSql"));
        // the paged results screen lists what the server matches with that clause
        FlapFragmentTabClass list = Robolectric.buildActivity(AlpwActivitySearchResult.class, results).setup().get().searchResultFragment;
        AppFlow.until(() -> !AlpwActivityTabsTest.names(list.adapter.wallpapers).isEmpty() && !list.active);
        assertTrue(AlpwActivityTabsTest.names(list.adapter.wallpapers).stream().allMatch(n -> n.endsWith("_red")));

        edit.setText("a , b");
        search.onClick(null, 0);
        assertNull(AppFlow.app().getNextStartedActivity());
        assertEquals(activity.getString(R.string.alpw_search_res_fail), ShadowToast.getTextOfLatestToast());
    }
}

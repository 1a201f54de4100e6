/*
 * Feeds search text to SearchClickListener.onClick and checks what it starts. Usable words give an
 * intent to AlpwActivitySearchResult whose searchWpsmKeywordsSql extra ORs one title LIKE clause
 * per word. When no word is left, no activity starts and a failure toast appears.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import best.hd.wallpapers.beautiful.R;
import best.hd.wallpapers.beautiful.model.activity.AlpwActivitySearchResult;
import best.hd.wallpapers.beautiful.model.activity.AppFlow;

import com.google.android.material.textfield.TextInputEditText;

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
        AppFlow.settings("{\"layoutModel\":1}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextInputEditText edit = new TextInputEditText(activity);
        SearchClickListener search = new SearchClickListener(null, edit, true, activity);

        // Example: commas and spaces split the text, "a" is dropped as one letter, Red becomes
        // red, and O'Neil leaves only neil once the quote and the single-letter O go.
        edit.setText(" Red,a O'Neil ");
        search.onClick(null, 0);
        Intent results = AppFlow.app().getNextStartedActivity();
        assertEquals(AlpwActivitySearchResult.class.getName(), results.getComponent().getClassName());
        assertEquals("title LIKE '%red%' OR title LIKE '%neil%'", results.getStringExtra("searchWpsmKeywordsSql"));

        // Every word here is one letter, so no clause is built: nothing starts and the
        // alpw_search_res_fail string is toasted.
        edit.setText("a , b");
        search.onClick(null, 0);
        assertNull(AppFlow.app().getNextStartedActivity());
        assertEquals(activity.getString(R.string.alpw_search_res_fail), ShadowToast.getTextOfLatestToast());
    }
}

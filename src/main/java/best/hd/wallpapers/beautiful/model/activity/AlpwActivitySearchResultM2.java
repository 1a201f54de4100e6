/*
 * Search results screen whose fragment comes from the M2 fragment package, while the search dialog
 * comes from FlapFragmentTabClass. The query travels from the searchWpsmKeywordsSql extra into the
 * static FavoriteDao.lastQuery, and from there onto the fragment before the fragment is added. The
 * menu's search item hands that same fragment back to the dialog.
 */
package best.hd.wallpapers.beautiful.model.activity;

import app.db.FavoriteDao;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentTabClass;
import best.hd.wallpapers.beautiful.model.activity.falpm2.FlapFragmentFlapSearchResultM2;

/**
 * Search results screen for the M2 fragment. Same flow as AlpwActivitySearchResult, but fragmentId
 * is not set before setSort.
 */
public class AlpwActivitySearchResultM2 extends AlpwActivityMain {
    /**
     * Set only when the launching intent is present; the search menu item passes this field as it
     * is.
     */
    public FlapFragmentFlapSearchResultM2 searchResultFragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427366);
        Intent intent = getIntent();
        if (intent != null) {
            // This overwrites the same static query that AlpwActivitySearchResult writes, so the
            // screen created last wins. A missing extra stores null.
            FavoriteDao.lastQuery = intent.getStringExtra("searchWpsmKeywordsSql");

            FlapFragmentFlapSearchResultM2 searchResultFragment = new FlapFragmentFlapSearchResultM2(0);

            // The sort is _id with 4, the same as on the non-M2 screen.
            searchResultFragment.setSort("_id", 4);

            this.searchResultFragment = searchResultFragment;

            searchResultFragment.query = FavoriteDao.lastQuery;

            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();

            transaction.add(2131230981, this.searchResultFragment);

            transaction.commit();
        }
        setSupportActionBar((Toolbar) findViewById(2131231284));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Search Results");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.show();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131558400, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // The new intent is not stored or read, so the current results stay on screen.
        super.onNewIntent(intent);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == 2131231060) {
            // Opens the search dialog on the fragment already shown, passing false just as the
            // non-M2 screen does.
            FlapFragmentTabClass.showSearchDialog(this.searchResultFragment, this, false);
        }
        return super.onOptionsItemSelected(menuItem);
    }
}

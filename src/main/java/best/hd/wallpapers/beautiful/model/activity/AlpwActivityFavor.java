/*
 * Shows the favorites list in a single paged fragment and keeps that fragment's paging state in
 * step when a launched screen reports that a wallpaper was unfavorited. onCreate and onNewIntent
 * each build the fragment, seed its offset from the favSize extra and put it in the container.
 * onActivityResult then edits offset, pageCount and pageIndex on the instance held in
 * favoriteFragment, and reloads and reselects the current page.
 */
package best.hd.wallpapers.beautiful.model.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentFavor;

public class AlpwActivityFavor extends AlpwActivityMain {
    /**
     * Set by onCreate and onNewIntent; onActivityResult works on whichever instance was set last.
     */
    public FlapFragmentFavor favoriteFragment;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FlapFragmentFavor fragment = favoriteFragment;
        // Only result code 10 with data is handled. A missing isFav extra reads as true, so
        // nothing changes unless the other screen explicitly sends false.
        if (resultCode == 10 && data != null) {
            int position = data.getIntExtra("position", -1);
            if (!data.getBooleanExtra("isFav", true)) {
                // Favorites are paged by 9; dropping to a multiple of 9 removes the last page
                if (--fragment.offset % 9 == 0) {
                    // Example: offset 10 drops to 9, so pageCount 2 becomes 1 and only page 0 is
                    // left.
                    int pageCount = --fragment.pageCount;
                    int currentPage = fragment.pageIndex;
                    // The assignment runs only when the current page was the removed last page and
                    // position is 0, and it steps back one page. From page 0 it reaches -1 and the
                    // screen closes because no page remains. Example: offset 1 drops to 0,
                    // pageCount 1 becomes 0, pageIndex 0 becomes -1, so finish is called.
                    if (currentPage == pageCount && position == 0 && (fragment.pageIndex = currentPage - 1) < 0) {
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                        return;
                    }
                }
                // Read again because the check above may have moved pageIndex back; the page it
                // now names is reloaded and reselected.
                int currentPage = fragment.pageIndex;
                fragment.loadWallpapers(currentPage, 1, false);
                fragment.postSelect(currentPage);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427363);
        Intent intent = getIntent();
        if (intent != null) {
            int favSize = intent.getIntExtra("favSize", 0);
            FlapFragmentFavor favoriteFragment = new FlapFragmentFavor();
            favoriteFragment.setSort("favorite", 5);
            this.favoriteFragment = favoriteFragment;
            // Only a positive count overrides the fragment's own offset.
            if (favSize > 0) {
                this.favoriteFragment.offset = favSize;
            }
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add(2131230978, this.favoriteFragment);
            transaction.commit();
        }
        setSupportActionBar((Toolbar) findViewById(2131231284));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("My Favorites");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.show();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int favSize = intent.getIntExtra("favSize", 0);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("My Favorites");
        }
        FlapFragmentFavor favoriteFragment = new FlapFragmentFavor();
        favoriteFragment.setSort("favorite", 5);
        this.favoriteFragment = favoriteFragment;
        // Unlike onCreate, the offset is set even when favSize is 0 or the extra is missing.
        this.favoriteFragment.offset = favSize;
        // The new fragment takes the old one's place, so the screen shows the one that results update.
        getSupportFragmentManager().beginTransaction().replace(2131230978, this.favoriteFragment).commit();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Up finishes the screen, and the item is still passed to the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}

/*
 * Shows favorites in a single-list fragment and removes an item from its adapter in place when a
 * launched screen reports that the wallpaper is no longer a favorite. onCreate builds the fragment
 * with the favorite sort and adds it. onActivityResult later edits the adapter's items list on
 * that same instance and redraws it, with no reload and no paging.
 */
package best.hd.wallpapers.beautiful.model.activity;

import app.grid.WallpaperAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import best.hd.wallpapers.beautiful.model.activity.falpm2.FlapFragmentFlapFavorM2;
import best.hd.wallpapers.beautiful.model.activity.falpm2.FlapFragmentTabClassM2;

import java.util.List;

public class AlpwActivityFavorM2 extends AlpwActivityMain {
    /**
     * Set only in onCreate, and only when the launching intent is present.
     */
    public FlapFragmentFlapFavorM2 favoriteFragment;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FlapFragmentTabClassM2 fragment = favoriteFragment;
        // Result code 10 with data is handled; a missing isFav extra reads as true and leaves the
        // list alone.
        if (resultCode == 10 && data != null) {
            int position = data.getIntExtra("position", -1);
            if (!data.getBooleanExtra("isFav", true)) {
                List wallpapers = fragment.wallpaperAdapter.items;
                if (wallpapers != null) {
                    int size = wallpapers.size();
                    // The size is checked before removal. A size of 1 means this is the last item,
                    // so the empty message is shown and that item is then removed as well.
                    if (size == 1) {
                        fragment.showEmpty("You have yet to select any wallpapers as your favorites.");
                    }
                    // An out-of-range position, including the -1 default for a missing extra,
                    // removes nothing and skips the redraw.
                    if (position >= 0 && position < size) {
                        WallpaperAdapter adapter = fragment.wallpaperAdapter;
                        List current = adapter.items;
                        if (current != null && position >= 0 && position < current.size()) {
                            adapter.items.remove(position);
                        }
                        // The whole list is redrawn after the single removal.
                        fragment.wallpaperAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427363);
        Intent intent = getIntent();
        if (intent != null) {
            // No favSize extra is read here, unlike the paged favorites screen; the fragment is
            // built with 0.
            FlapFragmentFlapFavorM2 favoriteFragment = new FlapFragmentFlapFavorM2(0);
            favoriteFragment.setSort("favorite", 5);
            this.favoriteFragment = favoriteFragment;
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
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}

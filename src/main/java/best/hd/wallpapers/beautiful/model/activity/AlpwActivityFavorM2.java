package best.hd.wallpapers.beautiful.model.activity;

import app.grid.WallpaperAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.S_2;
import androidx.fragment.app.a;

import best.hd.wallpapers.beautiful.model.activity.falpm2.FlapFragmentFlapFavorM2;
import best.hd.wallpapers.beautiful.model.activity.falpm2.FlapFragmentTabClassM2;

import g.b_2;

import java.util.List;

/**
 * Favorites screen backed by a single adapter list rather than pages.
 */
public class AlpwActivityFavorM2 extends AlpwActivityMain {
    public FlapFragmentFlapFavorM2 favoriteFragment;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FlapFragmentTabClassM2 fragment = favoriteFragment;
        if (resultCode == 10 && data != null) {
            int position = data.getIntExtra("position", -1);
            if (!data.getBooleanExtra("isFav", true)) {
                List wallpapers = fragment.adapter.wallpapers;
                if (wallpapers != null) {
                    int size = wallpapers.size();
                    // Checked before removal: the last remaining wallpaper is about to go, so the
                    // empty message replaces the list.
                    if (size == 1) {
                        fragment.showEmptyMessage("You have yet to select any wallpapers as your favorites.");
                    }
                    // The index comes from the other screen and may be -1 or stale, so it is
                    // checked against the list size.
                    if (position >= 0 && position < size) {
                        WallpaperAdapter adapter = fragment.adapter;
                        List current = adapter.wallpapers;
                        // Rechecked against the adapter's live list, which is the one actually
                        // edited.
                        if (current != null && position >= 0 && position < current.size()) {
                            adapter.wallpapers.remove(position);
                        }
                        // Redraw so the removed wallpaper disappears.
                        fragment.adapter.notifyDataSetChanged();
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
            intent.getIntExtra("favSize", 0);
            FlapFragmentFlapFavorM2 favoriteFragment = new FlapFragmentFlapFavorM2(0);
            favoriteFragment.setSort("favorite", 5);
            this.favoriteFragment = favoriteFragment;
            S_2 supportFragmentManager = u.s();
            a transaction = new a(supportFragmentManager);
            transaction.b(this.favoriteFragment, 2131230978);
            transaction.f(false);
        }
        k((Toolbar) findViewById(2131231284));
        b_2 actionBar = i();
        if (actionBar != null) {
            actionBar.s("My Favorites");
            actionBar.m(true);
            actionBar.p();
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

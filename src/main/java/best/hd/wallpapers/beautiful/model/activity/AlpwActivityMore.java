package best.hd.wallpapers.beautiful.model.activity;

import app.databinding.FrameToolbarBindingBase;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.b_2;
import androidx.fragment.app.S_2;
import androidx.fragment.app.a;

import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentMore;

/**
 * "More Apps" screen. The layout comes from a binding, not setContentView, so the toolbar is taken
 * from the binding.
 */
public class AlpwActivityMore extends AlpwActivityMain {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameToolbarBindingBase binding = (FrameToolbarBindingBase) b_2.d(this, 2131427365);
        k(binding.toolbar);
        g.b_2 actionBar = i();
        if (actionBar != null) {
            actionBar.s("More Apps");
            actionBar.p();
            actionBar.m(true);
        }

        S_2 supportFragmentManager = u.s();
        a transaction = new a(supportFragmentManager);
        transaction.d(2131230980, new FlapFragmentMore(), null, 1);
        transaction.f(false);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Toolbar home closes the screen. The item is still passed to super.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}

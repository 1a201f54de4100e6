/*
 * Shows the more-apps fragment under a data-bound toolbar with an Up button. The layout is set
 * through DataBindingUtil, so the toolbar comes from the binding instead of findViewById. The
 * fragment is added to its container after the action bar is set up.
 */
package best.hd.wallpapers.beautiful.model.activity;

import app.databinding.FrameToolbarBindingBase;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentMore;

public class AlpwActivityMore extends AlpwActivityMain {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameToolbarBindingBase binding = (FrameToolbarBindingBase) DataBindingUtil.setContentView(this, 2131427365);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("More Apps");
            actionBar.show();
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // No tag and no stored reference; nothing here reaches the fragment after it is added.
        transaction.add(2131230980, new FlapFragmentMore(), null);
        transaction.commit();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Up finishes the screen, and the item still goes to the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}

package best.hd.wallpapers.beautiful.model.activity;

import app.databinding.DrawerTabsBinding;

import app.listeners.ActivityTabSelectedListener;
import app.listeners.ClickDispatcher;
import app.listeners.DrawerToggleListener;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import best.hd.wallpapers.beautiful.R;
import best.hd.wallpapers.beautiful.model.AppConstants;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentFlapHot;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentFlapNew;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentFlapRandom;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentTabCategory;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentTabClass;
import best.hd.wallpapers.beautiful.model.activity.falpm2.FlapFragmentFlapHotM2;
import best.hd.wallpapers.beautiful.model.activity.falpm2.FlapFragmentFlapNewM2;
import best.hd.wallpapers.beautiful.model.activity.falpm2.FlapFragmentFlapRandomM2;

import java.util.ArrayList;

/**
 * Main screen: toolbar, drawer and a tab bar over the wallpaper tabs of the layout model the
 * settings choose (1 is the paged falp grids, any other value the endless falpm2 grids) and the
 * category tab. The drawer items go to ClickDispatcher kind 0.
 */
public class AlpwActivityTabs extends AlpwActivityMain {
    public DrawerTabsBinding binding;
    public Fragment currentFragment;
    public final int[] tabTitleIds = {R.string.tab_new, R.string.tab_hot, R.string.tab_random, R.string.tab_category};
    public final ArrayList fragments = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (DrawerTabsBinding) DataBindingUtil.setContentView(this, R.layout.alpcw_activity_tabs);
        setSupportActionBar(binding.toolbar);
        binding.drawerLayout.addDrawerListener(new DrawerToggleListener(this, binding.drawerLayout, binding.toolbar));
        binding.setClickHandler(new ClickDispatcher(this, 0));
        binding.executePendingBindings();

        FlapFragmentTabClass newTab;
        FlapFragmentTabClass hotTab;
        FlapFragmentTabClass randomTab;
        if (AppConstants.settings.getLayoutModel() == 1) {
            newTab = new FlapFragmentFlapNew();
            hotTab = new FlapFragmentFlapHot();
            randomTab = new FlapFragmentFlapRandom();
        } else {
            newTab = new FlapFragmentFlapNewM2();
            hotTab = new FlapFragmentFlapHotM2();
            randomTab = new FlapFragmentFlapRandomM2();
        }
        newTab.setSort("_id", 1);
        hotTab.setSort("rating", 2);
        randomTab.setSort("rand()", 3);
        fragments.add(newTab);
        fragments.add(hotTab);
        fragments.add(randomTab);
        fragments.add(new FlapFragmentTabCategory());

        // Only the shown tab is resumed, so each tab loads when it is first selected.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return (Fragment) fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(tabTitleIds[position]);
            }
        });
        // Added first, so the listener also sets the title and fragment of the tab selected here.
        binding.tabLayout.addOnTabSelectedListener(new ActivityTabSelectedListener(this));
        binding.viewPager.setOffscreenPageLimit(fragments.size() - 1);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.alpw_menu_search, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The search dialog opens the results screen; no tab's own list is touched.
        if (menuItem.getItemId() == R.id.action_search) {
            FlapFragmentTabClass.showSearchDialog(null, this, true);
        }
        return super.onOptionsItemSelected(menuItem);
    }
}

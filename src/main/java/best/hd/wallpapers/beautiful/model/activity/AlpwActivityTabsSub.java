/*
 * Builds a category screen from the title id in the intent. The title becomes the action bar text
 * and the filter of three FlapFragmentTabClass tabs that differ only in their sort column, and a
 * ViewPager shows these tabs under a tab bar. The drawer of the shared layout is locked shut, and
 * the home button finishes the activity.
 */
package best.hd.wallpapers.beautiful.model.activity;

import app.databinding.DrawerTabsBinding;

import app.listeners.SubTabSelectedListener;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import best.hd.wallpapers.beautiful.R;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentFlapHotSub;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentFlapNewSub;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentFlapRandomSub;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentTabClass;

/**
 * One category's wallpapers, opened with the category's title string id in "moda_c_title_id".
 * Its new, hot and random tabs ask the search list for the wallpapers whose title holds the
 * category's name. It uses the tabs screen's layout with the drawer locked shut.
 */
public class AlpwActivityTabsSub extends AlpwActivityMain {
    public DrawerTabsBinding binding;
    public final int[] tabTitleIds = {R.string.tab_new, R.string.tab_hot, R.string.tab_random};
    /**
     * Created with the activity, and given their sort and query in onCreate before the adapter is
     * set.
     */
    public final FlapFragmentTabClass[] fragments = {new FlapFragmentFlapNewSub(), new FlapFragmentFlapHotSub(), new FlapFragmentFlapRandomSub()};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (DrawerTabsBinding) DataBindingUtil.setContentView(this, R.layout.alpcw_activity_tabs);
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        String title = getString(getIntent().getIntExtra("moda_c_title_id", 0));
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Index i pairs each tab with its sort column: new sorts by _id, hot by rating and random
        // by rand(). All three pass 4 as the second argument.
        String[] sorts = {"_id", "rating", "rand()"};
        for (int i = 0; i < fragments.length; i++) {
            fragments[i].setSort(sorts[i], 4);
            // The name is lowercased and each apostrophe becomes a space, so the title "Kid's Art"
            // gives the filter title LIKE '%kid s art%'.
            fragments[i].query = "title LIKE '%" + title.toLowerCase().replaceAll("'", " ") + "%'";
        }
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(tabTitleIds[position]);
            }
        });
        // Three tabs give a limit of 2, so all of them stay created while only the shown one is
        // resumed.
        binding.viewPager.setOffscreenPageLimit(fragments.length - 1);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Added after setupWithViewPager, so it hears only later tab changes and not the first
        // selection.
        binding.tabLayout.addOnTabSelectedListener(new SubTabSelectedListener(this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // home is the up arrow enabled above.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}

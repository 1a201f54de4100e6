/*
 * Keeps the tab layout's selection in step with its activity. Choosing a tab marks its icon
 * selected, sets the activity title from that tab's entry in tabTitleIds and makes the matching
 * entry of fragments the current fragment. A tab losing selection has its icon unmarked.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import best.hd.wallpapers.beautiful.R;
import best.hd.wallpapers.beautiful.model.activity.AlpwActivityTabs;

import com.google.android.material.tabs.TabLayout;

public final class ActivityTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final AlpwActivityTabs activity;

    public ActivityTabSelectedListener(AlpwActivityTabs activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // The tab index is used directly as an index into both tabTitleIds and fragments. Both
        // must therefore list the tabs in the same order and cover every position.
        int position = tab.getPosition();
        AlpwActivityTabs activity = this.activity;

        View customView = tab.getCustomView();

        if (customView != null) {
            ((ImageView) customView.findViewById(R.id.icon)).setSelected(true);
        }
        activity.setTitle(activity.tabTitleIds[position]);
        activity.currentFragment = (Fragment) activity.fragments.get(position);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();

        if (customView != null) {
            ((ImageView) customView.findViewById(R.id.icon)).setSelected(false);
        }
    }
}

/*
 * Keeps the icon in each sub-tab's custom view in step with selection. The newly selected tab's
 * icon is marked selected and the one losing selection is unmarked. Reselecting does nothing, and
 * tabs without a custom view are skipped.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import best.hd.wallpapers.beautiful.R;
import best.hd.wallpapers.beautiful.model.activity.AlpwActivityTabsSub;

import com.google.android.material.tabs.TabLayout;

public final class SubTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final AlpwActivityTabsSub activity;

    public SubTabSelectedListener(AlpwActivityTabsSub activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();

        // The lookup result is cast to ImageView, so each custom view must hold an ImageView with
        // id icon. If that view is missing, a NullPointerException is thrown.
        if (customView != null) {
            ((ImageView) customView.findViewById(R.id.icon)).setSelected(true);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();

        if (customView != null) {
            ((ImageView) customView.findViewById(R.id.icon)).setSelected(false);
        }
    }
}

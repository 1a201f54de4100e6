/*
 * Serves ActionBarDrawerToggle through the activity's framework ActionBar: the up indicator, its
 * description and the themed context are read from or written to that bar. Each method falls back
 * quietly when the activity has no action bar.
 */
package app.listeners;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.ActionBarDrawerToggle;

/**
 * The drawer toggle's delegate for an activity that is neither given a toolbar nor provides its own
 * delegate (appcompat keeps its own one private): it works on the framework action bar of its
 * activity.
 */
public final class ActionBarToggleDelegate implements ActionBarDrawerToggle.Delegate {
    /**
     * Must be set before the toggle calls in, since every method reads it.
     */
    public Activity activity;

    @Override
    public final void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes) {
        ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(upDrawable);
            actionBar.setHomeActionContentDescription(contentDescRes);
        }
    }

    @Override
    public final void setActionBarDescription(int contentDescRes) {
        ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            actionBar.setHomeActionContentDescription(contentDescRes);
        }
    }

    @Override
    public final Drawable getThemeUpIndicator() {
        TypedArray attrs = getActionBarThemedContext().obtainStyledAttributes(new int[]{android.R.attr.homeAsUpIndicator});
        Drawable indicator = attrs.getDrawable(0);
        // The TypedArray is recycled once the drawable has been read from it; the returned
        // drawable stays usable.
        attrs.recycle();
        return indicator;
    }

    @Override
    public final Context getActionBarThemedContext() {
        ActionBar actionBar = activity.getActionBar();
        // With no action bar, the activity itself supplies the theme.
        return actionBar != null ? actionBar.getThemedContext() : activity;
    }

    @Override
    public final boolean isNavigationVisible() {
        ActionBar actionBar = activity.getActionBar();
        // True only when the home-as-up bit is set: DISPLAY_HOME_AS_UP|DISPLAY_SHOW_TITLE gives
        // true, while DISPLAY_SHOW_TITLE alone gives false.
        return actionBar != null && (actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }
}

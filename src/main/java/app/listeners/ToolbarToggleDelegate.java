package app.listeners;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;

/**
 * The drawer toggle's delegate for a Toolbar (appcompat keeps its own one private): the navigation
 * icon and its description live on the toolbar. DrawerToggleListener fills the three fields.
 */
public final class ToolbarToggleDelegate implements ActionBarDrawerToggle.Delegate {
    public Toolbar toolbar;
    /** The toolbar's navigation icon before the toggle took it. */
    public Drawable defaultUpIndicator;
    /** The toolbar's navigation content description before the toggle took it. */
    public CharSequence defaultContentDescription;

    @Override
    public final void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes) {
        toolbar.setNavigationIcon(upDrawable);
        setActionBarDescription(contentDescRes);
    }

    @Override
    public final void setActionBarDescription(int contentDescRes) {
        // 0 restores the toolbar's own description.
        if (contentDescRes == 0) {
            toolbar.setNavigationContentDescription(defaultContentDescription);
        } else {
            toolbar.setNavigationContentDescription(contentDescRes);
        }
    }

    @Override
    public final Drawable getThemeUpIndicator() {
        return defaultUpIndicator;
    }

    @Override
    public final Context getActionBarThemedContext() {
        return toolbar.getContext();
    }

    @Override
    public final boolean isNavigationVisible() {
        return true;
    }
}

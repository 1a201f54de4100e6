package g;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;

/**
 * The drawer toggle's delegate for a Toolbar (appcompat keeps its own one private): the navigation
 * icon and its description live on the toolbar. DrawerToggleListener fills c, d and e.
 */
public final class h_2 implements ActionBarDrawerToggle.Delegate {
    public Toolbar c;
    /** The toolbar's navigation icon before the toggle took it. */
    public Drawable d;
    /** The toolbar's navigation content description before the toggle took it. */
    public CharSequence e;

    /** The two ints are tags of the shrunk constructor; the code passes 0, 0. */
    public h_2(int kind, int flags) {
    }

    @Override
    public final void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes) {
        c.setNavigationIcon(upDrawable);
        setActionBarDescription(contentDescRes);
    }

    @Override
    public final void setActionBarDescription(int contentDescRes) {
        // 0 restores the toolbar's own description.
        if (contentDescRes == 0) {
            c.setNavigationContentDescription(e);
        } else {
            c.setNavigationContentDescription(contentDescRes);
        }
    }

    @Override
    public final Drawable getThemeUpIndicator() {
        return d;
    }

    @Override
    public final Context getActionBarThemedContext() {
        return c.getContext();
    }

    @Override
    public final boolean isNavigationVisible() {
        return true;
    }
}

package app.listeners;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import g.P_2;
import wallpaper.web.FavoriteDatabase;

/**
 * Keeps the navigation icon and its content description in step with the drawer's open state.
 */
public final class DrawerToggleListener implements O.c_2 {
    public final g.d_2 navigationDelegate;
    public final h.j_2 arrowDrawable;

    public boolean isOpen = false;

    public final int openContentDescRes;
    public final int closeContentDescRes;
    public final boolean rotateIcon = true;
    public final DrawerLayout drawerLayout;
    public final boolean updateContentDescription = true;

    public DrawerToggleListener(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        // A non-null toolbar takes precedence. Its current navigation icon and content description
        // are captured before its click handler is replaced.
        if (toolbar != null) {
            g.h_2 toolbarDelegate = new g.h_2(0, 0);
            toolbarDelegate.c = toolbar;
            toolbarDelegate.d = toolbar.getNavigationIcon();
            toolbarDelegate.e = toolbar.getNavigationContentDescription();
            navigationDelegate = toolbarDelegate;
            toolbar.setNavigationOnClickListener(new g.c_2(this, 0));
        } else {
            g.d_2 delegate;
            // Without a toolbar, the delegate depends on the activity's type.
            if (activity instanceof g.e_2) {
                delegate = new FavoriteDatabase((P_2) ((AppCompatActivity) activity).h(), 1);
            } else {
                g.g_2 frameworkDelegate = new g.g_2();
                frameworkDelegate.c = activity;
                delegate = frameworkDelegate;
            }
            navigationDelegate = delegate;
        }
        this.drawerLayout = drawerLayout;
        openContentDescRes = 2131755037;
        closeContentDescRes = 2131755036;
        arrowDrawable = new h.j_2(navigationDelegate.f());
        navigationDelegate.i();
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        // A closed drawer gets the open description and an open drawer gets the close description.
        setIndicatorProgress(0.0f);
        if (updateContentDescription) {
            navigationDelegate.j(openContentDescRes);
        }
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        setIndicatorProgress(1.0f);
        if (updateContentDescription) {
            navigationDelegate.j(closeContentDescRes);
        }
    }

    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
        if (rotateIcon) {
            // The offset is clamped to [0, 1], so an overshoot of 1.02 becomes 1.0 and the
            // exact-endpoint checks in setIndicatorProgress still fire.
            setIndicatorProgress(Math.min(1.0f, Math.max(0.0f, slideOffset)));
        } else {
            setIndicatorProgress(0.0f);
        }
    }

    @Override
    public final void onDrawerStateChanged(int newState) {
    }

    public final void setIndicatorProgress(float progress) {
        h.j_2 arrowDrawable;
        // Only the exact endpoints 0 and 1 change arrowDrawable.i, and values in between keep its
        // last setting. invalidateSelf runs only when the flag actually flips.
        if (progress == 1.0f) {
            arrowDrawable = this.arrowDrawable;
            if (!arrowDrawable.i) {
                arrowDrawable.i = true;
                arrowDrawable.invalidateSelf();
            }
        } else if (progress == 0.0f) {
            arrowDrawable = this.arrowDrawable;
            if (arrowDrawable.i) {
                arrowDrawable.i = false;
                arrowDrawable.invalidateSelf();
            }
        }
        // This is applied for every progress value, endpoints included.
        this.arrowDrawable.b(progress);
    }
}

/*
 * Drives the drawer's navigation icon. The constructor picks a delegate that can place an icon and
 * a content description on the toolbar or action bar, and installs a DrawerArrowDrawable there.
 * The drawer callbacks then move the arrow between its closed state (0) and its open state (1).
 * Slide events feed in the clamped offset. Open and closed events pin the endpoints and swap the
 * content description between the open and close strings.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerToggleListener implements DrawerLayout.DrawerListener {
    public final ActionBarDrawerToggle.Delegate navigationDelegate;
    public final DrawerArrowDrawable arrowDrawable;

    public boolean isOpen = false;

    public final int openContentDescRes;
    public final int closeContentDescRes;
    public final boolean rotateIcon = true;
    public final DrawerLayout drawerLayout;
    public final boolean updateContentDescription = true;

    public DrawerToggleListener(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        // With a toolbar, a toolbar delegate keeps the toolbar's current navigation icon and
        // description, and the toolbar's navigation clicks go to a DrawerNavigationClickListener
        // built around this toggle. Without a toolbar, the activity's own delegate is used when
        // the activity provides one; otherwise a delegate wrapping the activity is used.
        if (toolbar != null) {
            ToolbarToggleDelegate toolbarDelegate = new ToolbarToggleDelegate();
            toolbarDelegate.toolbar = toolbar;
            toolbarDelegate.defaultUpIndicator = toolbar.getNavigationIcon();
            toolbarDelegate.defaultContentDescription = toolbar.getNavigationContentDescription();
            navigationDelegate = toolbarDelegate;
            toolbar.setNavigationOnClickListener(new DrawerNavigationClickListener(this));
        } else {
            ActionBarDrawerToggle.Delegate delegate;
            if (activity instanceof ActionBarDrawerToggle.DelegateProvider) {
                delegate = ((ActionBarDrawerToggle.DelegateProvider) activity).getDrawerToggleDelegate();
            } else {
                ActionBarToggleDelegate frameworkDelegate = new ActionBarToggleDelegate();
                frameworkDelegate.activity = activity;
                delegate = frameworkDelegate;
            }
            navigationDelegate = delegate;
        }
        this.drawerLayout = drawerLayout;
        // These two resource ids serve as content descriptions. The open one is shown while the
        // drawer is closed, and the close one while it is open.
        openContentDescRes = 2131755037;
        closeContentDescRes = 2131755036;
        // The arrow is built with the delegate's themed context, so navigationDelegate must
        // already be set here. Both branches above assign it first for that reason.
        arrowDrawable = new DrawerArrowDrawable(navigationDelegate.getActionBarThemedContext());
        navigationDelegate.getThemeUpIndicator();
        // The arrow becomes the navigation icon, described for opening the still closed drawer.
        navigationDelegate.setActionBarUpIndicator(arrowDrawable, openContentDescRes);
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        // Closing resets the arrow to 0, which also clears its mirror, and the description then
        // offers to open.
        setIndicatorProgress(0.0f);
        if (updateContentDescription) {
            navigationDelegate.setActionBarDescription(openContentDescRes);
        }
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        // Opening pins the arrow at 1, which mirrors it, and the description then offers to close.
        setIndicatorProgress(1.0f);
        if (updateContentDescription) {
            navigationDelegate.setActionBarDescription(closeContentDescRes);
        }
    }

    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
        if (rotateIcon) {
            // Offsets are clamped to the range 0 to 1. For example, 1.3 becomes 1, -0.1 becomes 0,
            // and 0.4 passes through unchanged.
            setIndicatorProgress(Math.min(1.0f, Math.max(0.0f, slideOffset)));
        } else {
            setIndicatorProgress(0.0f);
        }
    }

    @Override
    public final void onDrawerStateChanged(int newState) {
    }

    public final void setIndicatorProgress(float progress) {
        DrawerArrowDrawable arrowDrawable;
        // Only the exact endpoints 0 and 1 change the arrow's vertical mirror, and values in between
        // keep its last setting. The drawable redraws only when the mirror actually flips.
        if (progress == 1.0f) {
            arrowDrawable = this.arrowDrawable;
            arrowDrawable.setVerticalMirror(true);
        } else if (progress == 0.0f) {
            arrowDrawable = this.arrowDrawable;
            arrowDrawable.setVerticalMirror(false);
        }
        // Progress is applied after the mirror step, so reaching 1 first flips the mirror and then
        // draws the fully open arrow.
        this.arrowDrawable.setProgress(progress);
    }
}

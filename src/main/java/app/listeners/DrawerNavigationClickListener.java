package app.listeners;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Navigation click listener that DrawerToggleListener puts on the toolbar: it opens the start
 * drawer, or closes it when it shows.
 */
public final class DrawerNavigationClickListener implements View.OnClickListener {
    public final DrawerToggleListener toggle;

    public DrawerNavigationClickListener(DrawerToggleListener toggle) {
        this.toggle = toggle;
    }

    @Override
    public final void onClick(View view) {
        DrawerLayout drawerLayout = this.toggle.drawerLayout;
        if (drawerLayout.isDrawerVisible(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }
}

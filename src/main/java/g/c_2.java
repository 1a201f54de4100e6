package g;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.listeners.DrawerToggleListener;

/**
 * Navigation click listener that DrawerToggleListener puts on the toolbar. Kind 0, the one the
 * code uses, opens the start drawer, or closes it when it shows.
 */
public final class c_2 implements View.OnClickListener {
    public final DrawerToggleListener toggle;

    public c_2(DrawerToggleListener toggle, int kind) {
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

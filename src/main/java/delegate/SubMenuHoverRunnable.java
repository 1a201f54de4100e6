package delegate;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * The delayed step after a menu item is hovered: it closes the menu shown after the hovered one
 * and opens the item's sub-menu.
 */
public final class SubMenuHoverRunnable implements Runnable {
    public final CascadingMenuInfo nextInfo;
    public final MenuItem item;
    public final MenuBuilder menu;

    public SubMenuHoverRunnable(CascadingMenuInfo nextInfo, MenuItem item, MenuBuilder menu) {
        this.nextInfo = nextInfo;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (nextInfo != null) {
            nextInfo.menu.close(false);
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, 0);
        }
    }
}

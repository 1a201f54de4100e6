package androidx.appcompat.view.menu;

import android.view.MenuItem;

/**
 * A shrunk build's merged Runnable; the code uses kind 0 only: the delayed step after a menu item
 * is hovered, which closes the menu shown after the hovered one and opens the item's sub-menu.
 */
public final class g_2 implements Runnable {
    public final h_2 nextInfo;
    public final MenuItem item;
    public final MenuBuilder menu;

    public g_2(Object owner, h_2 nextInfo, MenuItem item, MenuBuilder menu, int kind) {
        this.nextInfo = nextInfo;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (nextInfo != null) {
            nextInfo.b.close(false);
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, 0);
        }
    }
}

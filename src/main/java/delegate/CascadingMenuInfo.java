package delegate;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * One menu shown in a cascade of menus (appcompat keeps its own private).
 */
public final class CascadingMenuInfo {
    public final MenuBuilder menu;

    public CascadingMenuInfo(MenuBuilder menu) {
        this.menu = menu;
    }
}

package androidx.appcompat.view.menu;

/**
 * One menu shown in a cascade of menus (appcompat keeps its own private); b is the menu.
 */
public final class h_2 {
    public final MenuBuilder b;

    public h_2(MenuBuilder menu) {
        this.b = menu;
    }
}

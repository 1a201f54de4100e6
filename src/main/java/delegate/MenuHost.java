package delegate;

import android.graphics.Rect;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.WindowInsetsCompat;

/**
 * The activity delegate that the menu and window-insets callbacks report to (appcompat keeps its
 * own delegate class package-private): its window, the top inset it keeps clear under the status
 * bar, and the closing of its action menu.
 */
public abstract class MenuHost {
    public Window window;

    public abstract int computeTopInset(WindowInsetsCompat insets, Rect rect);

    public abstract void closeActionMenu(MenuBuilder menu);
}

package delegate;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * A cascade of menus (appcompat keeps its own package-private): the handler runs the delayed
 * sub-menu opening on hover, and showingMenus lists the menus shown, outermost first.
 */
public final class CascadingMenu {
    public final Handler subMenuHoverHandler = new Handler(Looper.getMainLooper());
    public final List<CascadingMenuInfo> showingMenus = new ArrayList<>();
}

package androidx.appcompat.view.menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * A cascade of menus (appcompat keeps its own package-private): i runs the delayed sub-menu
 * opening on hover, k lists the menus shown, outermost first.
 */
public final class i_2 {
    public final Handler i = new Handler(Looper.getMainLooper());
    public final List<h_2> k = new ArrayList<>();
}

/*
 * Holds the views of a pull-to-refresh list screen: top frame, RecyclerView, title, icon,
 * placeholder frame, loading bar, empty-state Group and the SwipeRefreshLayout. The concrete
 * subclass fills them from the inflated tree.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {
    public final FrameLayout frameTop;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public final ImageView iconView;

    public final FrameLayout placeholderView;

    /**
     * Not final and not set here. The subclass assigns it after this constructor returns.
     */
    public ProgressBar loadingView;

    public final Group emptyGroup;

    public final SwipeRefreshLayout refreshLayout;

    public RefreshListBinding(Object bindingComponent, View root, FrameLayout frameTop, RecyclerView recyclerView, TextView titleText, ImageView iconView, FrameLayout frameContent, Group emptyGroup, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, 0);
        this.frameTop = frameTop;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.iconView = iconView;
        // The frameContent parameter is kept under the name placeholderView.
        this.placeholderView = frameContent;
        this.emptyGroup = emptyGroup;
        this.refreshLayout = refreshLayout;
    }
}

/*
 * Holds the views of a category list screen: top and bottom frames, the RecyclerView, two icons, a
 * title, a placeholder frame, a loading bar and an empty-state Group. The concrete subclass fills
 * them from the inflated tree.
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

public abstract class CategoryListBinding extends ViewDataBinding {
    public final FrameLayout frameTop;

    public final FrameLayout frameBottom;

    public final RecyclerView recyclerView;

    public final ImageView iconStart;

    public final ImageView iconEnd;

    public final TextView titleText;

    public final FrameLayout placeholderView;

    /**
     * Not final and not set by this constructor. The subclass assigns it after super returns.
     */
    public ProgressBar loadingView;

    public final Group emptyGroup;

    public CategoryListBinding(Object bindingComponent, View root, FrameLayout frameTop, FrameLayout frameBottom, RecyclerView recyclerView, ImageView iconStart, ImageView iconEnd, TextView titleText, FrameLayout frameContent, Group emptyGroup) {
        super(bindingComponent, root, 0);
        this.frameTop = frameTop;
        this.frameBottom = frameBottom;
        this.recyclerView = recyclerView;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.titleText = titleText;
        // The frameContent parameter is kept under the name placeholderView.
        this.placeholderView = frameContent;
        this.emptyGroup = emptyGroup;
    }
}

/*
 * Binds the category list screen, which includes the banner layout as a nested ContainerBinding.
 * The constructor maps twelve view slots, hands them to the base class and registers the banner as
 * a contained binding. No data is bound here. A pass clears this binding's flag and then runs the
 * banner's pass. Invalidation and pending checks also reach the banner.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

public final class CategoryListBindingImpl extends CategoryListBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots. Slot 1 is the parent that hosts the included alp_banner layout, and the
        // banner's binding is placed in slot 2.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(1,
            new String[]{"alp_banner"},
            new int[]{2},
            new int[]{2131427362}
        );

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231180, 3);
        sViewsWithIds.put(2131231326, 4);
        sViewsWithIds.put(2131231325, 5);
        sViewsWithIds.put(2131231182, 6);
        sViewsWithIds.put(2131231181, 7);
        sViewsWithIds.put(2131231329, 8);
        sViewsWithIds.put(2131231332, 9);
        sViewsWithIds.put(2131231330, 10);
        sViewsWithIds.put(2131231327, 11);
    }

    public final ContainerBinding bannerBinding;
    /**
     * Starts at -1, and the constructor's invalidateAll then replaces it with 1.
     */
    public long dirtyFlags = -1L;

    public CategoryListBindingImpl(View root) {
        this(root, mapBindings(null, root, 12, sIncludes, sViewsWithIds));
    }

    private CategoryListBindingImpl(View root, Object[] bindings) {
        super(
            null,
            root,
            (FrameLayout)bindings[1],
            (FrameLayout)bindings[3],
            (RecyclerView)bindings[7],
            (ImageView)bindings[5],
            (ImageView)bindings[4],
            (TextView)bindings[11],
            (FrameLayout)bindings[8],
            (Group)bindings[10]);

        ScrollView scrollView = (ScrollView) bindings[6];

        loadingView = (ProgressBar) bindings[9];

        // Clears the tags that mapBindings used to locate these views.
        frameTop.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registering the banner as a contained binding sends its rebind requests through this
        // binding.
        bannerBinding = (ContainerBinding) bindings[2];

        if (bannerBinding != null) {
            setContainedBinding(bannerBinding);
        }

        setRootTag(root);
        // Sets this flag and invalidates the banner, so the first pass runs both.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }

        // The banner's own pass runs after this binding's flag is cleared.
        executeBindingsOn(bannerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        // The screen counts as pending while the banner is pending, even when its own flag is
        // clear.
        if (bannerBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The banner is invalidated before requestRebind, so the scheduled pass also rebinds it.
        bannerBinding.invalidateAll();
        requestRebind();
    }

    // No observable fields are registered and the app has no BR ids, so neither call has work.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

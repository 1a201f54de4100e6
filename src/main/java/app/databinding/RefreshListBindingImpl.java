/*
 * Binds the refresh list screen, which includes the banner layout as a nested ContainerBinding.
 * The constructor maps ten view slots, hands them to the base class and registers the banner as a
 * contained binding. No data is bound here. A pass clears this binding's flag and runs the
 * banner's pass, and invalidation and pending checks are passed on to the banner.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListBindingImpl extends RefreshListBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots. Slot 1 hosts the included alp_banner layout, and its binding goes into slot
        // 2.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(1,
            new String[]{"alp_banner"},
            new int[] {2},
            new int[] {2131427362}
        );

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231334, 3);
        sViewsWithIds.put(2131231181, 4);
        sViewsWithIds.put(2131231329, 5);
        sViewsWithIds.put(2131231332, 6);
        sViewsWithIds.put(2131231330, 7);
        sViewsWithIds.put(2131231327, 8);
        sViewsWithIds.put(2131231328, 9);
    }

    public final ContainerBinding bannerBinding;
    /**
     * Starts at -1, and the constructor's invalidateAll then sets it to 1.
     */
    public long dirtyFlags = -1L;

    public RefreshListBindingImpl(View root) {
        this(root, mapBindings(null, root, 10, sIncludes, sViewsWithIds));
    }

    private RefreshListBindingImpl(View root, Object[] bindings) {
        super(
            null,
            root,
            (FrameLayout) bindings[1],
            (RecyclerView) bindings[4],
            (TextView) bindings[8],
            (ImageView) bindings[9],
            (FrameLayout) bindings[5],
            (Group) bindings[7],
            (SwipeRefreshLayout) bindings[3]);

        // Assigned here because the base constructor does not take the loading bar.
        loadingView = (ProgressBar) bindings[6];

       // Clears the lookup tags that mapBindings relied on.
       frameTop.setTag(null);
       ((ConstraintLayout) bindings[0] ).setTag(null);
       // Registering the banner as a contained binding routes its rebind requests through this
       // binding.
       bannerBinding = (ContainerBinding) bindings[2];

       if (bannerBinding != null) {
           setContainedBinding(bannerBinding);
       }

       setRootTag(root);
       // Marks this binding and the banner dirty, so the first pass covers both.
       invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }

        // Runs the banner's pass after this binding's flag has been cleared.
        executeBindingsOn(bannerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        // Reports pending work while the banner is pending, even when this binding's flag is 0.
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

        // The banner is invalidated first, so the pass that requestRebind schedules also rebinds
        // it.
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

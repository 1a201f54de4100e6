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

    public static final g.h_2 sIncludes;
    /**
     * Maps view ids to slots 3 to 9, which the constructor reads. Moving a slot means changing its
     * cast too.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new g.h_2(10);
        // The banner layout is included at slot 2.
        sIncludes.r(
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
    public long dirtyFlags = -1L;

    public RefreshListBindingImpl(View root) {
        // 10 is the slot count, indices 0 to 9.
        this(root, m0(root, 10, sIncludes, sViewsWithIds));
    }

    private RefreshListBindingImpl(View root, Object[] bindings) {
        // refreshLayout comes from slot 3 but is the last argument, because the base constructor's
        // order decides.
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

        ProgressBar progressBar = (ProgressBar) bindings[6];

       frameTop.setTag(null);
       ((ConstraintLayout) bindings[0] ).setTag(null);
       bannerBinding = (ContainerBinding) bindings[2];

       if (bannerBinding != null) {
           bannerBinding.q = this;
       }

       o0(root);
       k0();
    }

    @Override
    public final void g0() {
        // This only clears the flag. The banner is still refreshed on every pass.
        synchronized (this) {
            dirtyFlags = 0L;
        }

        bannerBinding.h0();
    }

    @Override
    public final boolean j0() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the banner counts as pending here.
        if (bannerBinding.j0()) {
            return true;
        }

        return false;
    }

    @Override
    public final void k0() {
        synchronized (this) {
            dirtyFlags = 1L;
        }

        bannerBinding.k0();
        n0();
    }
}

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

/** A {@link CoordinatorLayout} with only a frame */
public final class CoordFrameOnlyBinding extends FrameBindingBase {
    public long dirtyFlags;
    public static final SparseIntArray viewIdMap;

    static {
        // The only mapped view. The value 1 is the slot the constructor casts to FrameLayout.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131230982, 1); // FrameLayout
    }

    public CoordFrameOnlyBinding(View view) {
        // Count 2: slot 0 holds the coordinator root and slot 1 holds the frame.
        this(view, ViewDataBinding.m0(view, 2, null, viewIdMap));
    }

    private CoordFrameOnlyBinding(View view, Object[] objects) {
        super(null, view, ((FrameLayout) objects[1]));
        dirtyFlags = -1;
        ((CoordinatorLayout) objects[0]).setTag(null);
        o0(view);
        k0();
    }


    @Override
    public final void g0() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean j0() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void k0() {
        synchronized (this) {
            // A single dirty bit. There are no bound variables, so g0 only clears it.
            dirtyFlags = 1;
        }
        n0();
    }
}

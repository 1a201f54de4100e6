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
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, viewIdMap));
    }

    private CoordFrameOnlyBinding(View view, Object[] objects) {
        super(null, view, ((FrameLayout) objects[1]));
        dirtyFlags = -1;
        ((CoordinatorLayout) objects[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single dirty bit. There are no bound variables, so executeBindings only clears it.
            dirtyFlags = 1;
        }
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

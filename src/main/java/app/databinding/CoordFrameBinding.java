package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

/** A {@link CoordinatorLayout} with a {@link Toolbar} and a frame */
public final class CoordFrameBinding extends FrameBindingBase {
    public long dirtyFlags;
    public static final SparseIntArray viewIdMap;

    static {
        // The frame id here differs from the ones in the other coordinator bindings. The value 2
        // must match the objects[2] cast below.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131231284, 1); // Toolbar
        viewIdMap.put(2131230981, 2); // FrameLayout
    }

    public CoordFrameBinding(View view) {
        // The count 3 must stay one above the highest slot in viewIdMap.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewIdMap));
    }

    private CoordFrameBinding(View view, Object[] objects) {
        super(null, view, ((FrameLayout) objects[2]));
        dirtyFlags = -1;
        Toolbar toolbar = ((Toolbar) objects[1]);
        ((CoordinatorLayout) objects[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        // Nothing is bound in this layout, so this pass only resets the flags that hasPendingBindings reads.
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

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public final class FrameToolbarBinding extends FrameToolbarBindingBase {
    public long dirtyFlags;
    public static final SparseIntArray viewIdMap;

    static {
        // Values are slots in the objects array: the toolbar is read from slot 1 and the frame
        // from slot 2.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131231284, 1); // Toolbar
        viewIdMap.put(2131230980, 2); // FrameLayout
    }

    public FrameToolbarBinding(View view) {
        // 3 slots: slot 0 for the coordinator root, then 1 and 2 from viewIdMap.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewIdMap));
    }

    private FrameToolbarBinding(View view, Object[] objects) {
        super(null, view, ((FrameLayout) objects[2]), ((Toolbar) objects[1]));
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
        // Reports pending work whenever any bit is set, which lasts from invalidateAll until executeBindings zeroes it.
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        // One dirty bit. This binding holds no variables, so executeBindings only has to clear it.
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

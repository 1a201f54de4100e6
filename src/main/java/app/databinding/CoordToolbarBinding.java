/*
 * Binds a coordinator layout root whose tagged views are a toolbar and a frame, and hands the
 * frame to FrameBindingBase. The constructor maps the views by id, clears the root's layout tag,
 * attaches the binding to the root and calls invalidateAll, which sets dirtyFlags and schedules a
 * rebind. executeBindings only zeroes dirtyFlags, the one piece of state that hasPendingBindings
 * reads under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public final class CoordToolbarBinding extends FrameBindingBase {
    public long dirtyFlags;
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131231284, 1); // Toolbar
        viewIdMap.put(2131230978, 2); // FrameLayout
    }

    public CoordToolbarBinding(View view) {
        // mapBindings fills a three-slot array: slot 0 holds the root, and viewIdMap sends each id
        // to slot 1 or slot 2.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewIdMap));
    }

    private CoordToolbarBinding(View view, Object[] objects) {
        // The view in slot 2 must be a FrameLayout, or this cast throws ClassCastException.
        super(null, view, ((FrameLayout) objects[2]));
        // -1 sets every bit, but invalidateAll below replaces it with the single bit 1.
        dirtyFlags = -1;
        Toolbar toolbar = ((Toolbar) objects[1]);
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

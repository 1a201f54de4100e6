/*
 * Binds a constraint layout root with a recycler view and a progress bar, which it passes to
 * RecyclerProgressListBindingBase. Construction maps the views by id into a three-slot array,
 * clears the root's layout tag, attaches the binding to the root and calls invalidateAll. With no
 * variables, dirtyFlags is the only state: invalidateAll sets it to 1 and schedules a rebind,
 * executeBindings zeroes it, and hasPendingBindings reads it under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerProgressListBinding extends RecyclerProgressListBindingBase {
    public long dirtyFlags;
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131230844, 1); // RecyclerView
        viewIdMap.put(2131230845, 2); // ProgressBar
    }

    public RecyclerProgressListBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewIdMap));
    }

    private RecyclerProgressListBinding(View view, Object[] objects) {
        // The recycler view sits in slot 1 and the progress bar in slot 2, the reverse of
        // ProgressRecyclerBinding, so these casts must follow this file's viewIdMap or they throw
        // ClassCastException.
        super(null, view, ((RecyclerView) objects[1]), ((ProgressBar) objects[2]));
        dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objects[0];
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }


    /**
     * This layout has no bound variables, so the pass only resets the flags that hasPendingBindings checks.
     */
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

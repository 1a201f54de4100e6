package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContainerBindingImpl extends ContainerBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131230791, 1);
        sViewsWithIds.put(2131230796, 2);
    }

    /**
     * Starts at 0, and the constructor does not call invalidateAll. The including screens' invalidateAll sets it to 1.
     */
    public long dirtyFlags;

    public ContainerBindingImpl(
            Object bindingComponent,
            View root,
            FrameLayout frame,
            ConstraintLayout container
    ) {
        super(bindingComponent, root, frame, container);
    }

    @Override
    public final void executeBindings() {
        // There are no bound expressions, so a pass only clears the flag.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The including screens check this through hasPendingBindings to decide whether they have pending
            // work.
            if (dirtyFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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

/*
 * Binds the native ad layout. The constructor maps two view slots, passes the TemplateView to the
 * base class and invalidates. Nothing is bound from data, so the only state is one flag that
 * invalidateAll sets and a pass clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.ads.nativetemplates.TemplateView;

public final class NativeAdBindingImpl extends NativeAdBinding {

    /**
     * The ad view's id is mapped to slot 1 of the array that mapBindings returns.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131230798, 1);
    }

    /**
     * Starts at -1, and the constructor's invalidateAll then replaces it with 1.
     */
    public long dirtyFlags = -1L;

    public NativeAdBindingImpl(View root) {
        // Two slots: the root at 0 and the ad view at 1.
        this(root, mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private NativeAdBindingImpl(View root, Object[] bindings) {
        super(null, root, (TemplateView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Sets the root tag before invalidating, so the binding is complete when the first pass is
        // requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, since this layout has no bound data.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The only flag is 1. It keeps hasPendingBindings true until the next pass clears it.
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

/*
 * Binds a constraint layout root that holds an image and a progress bar but exposes neither view
 * as a field, so the binding only tags and tracks the inflated layout. The constructor maps the
 * views by id, clears the root's layout tag, attaches itself to the root and calls invalidateAll.
 * The dirty flag is the only shared state: invalidateAll sets it and schedules a rebind,
 * executeBindings zeroes it, and hasPendingBindings reports whether it is nonzero, all under the
 * same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class ImageProgressBinding extends ViewBindingBase    {
    public long dirtyFlags;
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131230970, 1); // ImageView
        viewIdMap.put(2131231165, 2); // ProgressBar
    }

    public ImageProgressBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewIdMap));
    }

    private ImageProgressBinding(View view, Object[] objects) {
        // Passes 0 as ViewDataBinding's count of local observable fields, which is why
        // onFieldChange has nothing to handle.
        super(null, view, 0);
        dirtyFlags = -1;
        ImageView imageView = (ImageView)objects[1];
        ProgressBar progressBar = (ProgressBar)objects[2];
        ConstraintLayout constraintLayout = (ConstraintLayout)objects[0];
        constraintLayout.setTag(null);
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
            // Uses 2 where the sibling bindings use 1. Any nonzero value makes hasPendingBindings report pending
            // work until executeBindings clears it.
            dirtyFlags = 2;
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

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** A {@link ProgressBar} and a {@link RecyclerView} in a {@link ConstraintLayout}. */
public final class ProgressRecyclerBinding extends ProgressRecyclerBindingBase    {
    public long dirtyFlags;
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Reversed from RecyclerProgressListBinding: here slot 1 is the progress bar and slot 2
        // the recycler.
        viewIdMap.put(2131230809, 1); // ProgressBar
        viewIdMap.put(2131230808, 2); // RecyclerView
    }

    public ProgressRecyclerBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewIdMap));
    }

    private ProgressRecyclerBinding(View view, Object[] objects) {
        // The casts follow viewIdMap, with the recycler from slot 2 and the progress bar from slot
        // 1, even though the super arguments list the recycler first.
        super(null, view, ((RecyclerView) objects[2]), ((ProgressBar) objects[1]));
        dirtyFlags = -1;
        ((ConstraintLayout) objects[0]).setTag(null);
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
            // Single dirty bit; hasPendingBindings stays true until executeBindings resets it to 0.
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

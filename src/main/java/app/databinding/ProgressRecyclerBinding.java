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
        this(view, ViewDataBinding.m0(view, 3, null, viewIdMap));
    }

    private ProgressRecyclerBinding(View view, Object[] objects) {
        // The casts follow viewIdMap, with the recycler from slot 2 and the progress bar from slot
        // 1, even though the super arguments list the recycler first.
        super(null, view, ((RecyclerView) objects[2]), ((ProgressBar) objects[1]));
        dirtyFlags = -1;
        ((ConstraintLayout) objects[0]).setTag(null);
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
            // Single dirty bit; j0 stays true until g0 resets it to 0.
            dirtyFlags = 1;
        }
        n0();
    }
}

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
        // Slot 1 is cast to ImageView and slot 2 to ProgressBar, so each value must stay paired
        // with its view type.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131230970, 1); // ImageView
        viewIdMap.put(2131231165, 2); // ProgressBar
    }

    public ImageProgressBinding(View view) {
        // The count 3 covers the constraint root at 0 plus the two mapped slots.
        this(view, ViewDataBinding.m0(view, 3, null, viewIdMap));
    }

    private ImageProgressBinding(View view, Object[] objects) {
        super(null, view, 0);
        dirtyFlags = -1;
        ImageView imageView = (ImageView)objects[1];
        ProgressBar progressBar = (ProgressBar)objects[2];
        ConstraintLayout constraintLayout = (ConstraintLayout)objects[0];
        constraintLayout.setTag(null);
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
            // Uses 2 where the sibling bindings use 1. Any nonzero value makes j0 report pending
            // work until g0 clears it.
            dirtyFlags = 2;
        }
        n0();
    }
}

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.ads.nativetemplates.TemplateView;

/**
 * The TemplateView is slot 1 and the root is slot 0, giving 2 slots.
 */
public final class NativeAdBindingImpl extends NativeAdBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131230798, 1);
    }

    public long dirtyFlags = -1L;

    public NativeAdBindingImpl(View root) {
        this(root, m0(root, 2, null, sViewsWithIds));
    }

    private NativeAdBindingImpl(View root, Object[] bindings) {
        super(null, root, (TemplateView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        o0(root);
        k0();
    }

    @Override
    public final void g0() {
        // There are no bound expressions, so a pass only clears the flag.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean j0() {
        synchronized (this) {
            if (dirtyFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public final void k0() {
        synchronized (this) {
            // The only flag is 1. It keeps j0 true until the next pass clears it.
            dirtyFlags = 1L;
        }
        n0();
    }
}

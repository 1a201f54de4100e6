package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.ads.nativetemplates.TemplateView;

/**
 * The TemplateView sits at slot 1, and slot 0 is the root.
 */
public final class AdItemBindingImpl extends AdItemBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131230798, 1);
    }

    public long dirtyFlags = -1L;

    public AdItemBindingImpl(View root) {
        this(root, m0(root, 2, null, sViewsWithIds));
    }

    private AdItemBindingImpl(View root, Object[] bindings) {
        super(null, root, (TemplateView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        o0(root);
        k0();
    }

    @Override
    public final void g0() {
        // There are no bound expressions, so a pass only clears the flag.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean j0() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public final void k0() {
        synchronized (this) {
            // The only flag is 1. It makes j0 report pending work until the next pass.
            this.dirtyFlags = 1;
        }
        n0();
    }
}

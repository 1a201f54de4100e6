package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import best.hd.wallpapers.beautiful.model.AppConstants;
import best.hd.wallpapers.beautiful.model.moda.ModaCategory;

import com.facebook.drawee.view.SimpleDraweeView;

public final class CategoryItemBindingImpl extends CategoryItemBinding {

    /**
     * Only slot 2 is looked up by id.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231066, 2);
    }

    /**
     * Starts at 0, and the constructor does not call invalidateAll, so nothing binds until a flag is set.
     */
    public long dirtyFlags;

    public CategoryItemBindingImpl(
            Object bindingComponent,
            View root,
            SimpleDraweeView image,
            ConstraintLayout labelContainer,
            TextView labelText
    ) {
        super(bindingComponent, root, image, labelContainer, labelText);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ModaCategory category = this.category;
        // 3 means bit 1 or the invalidate-all bit 2 that invalidateAll sets.
        long i = dirtyFlags & 3L;
        int drawable = 0;

        if (i != 0 && category != null) {
            // A null category leaves drawable at 0, so the URI ends in "/0".
            drawable = category.getImageRes();
        }

        if (i != 0) {
            this.image.setImageURI(Uri.parse("res://" + AppConstants.packageName + "/" + drawable));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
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

    // The adapters raise the dirty bit themselves and then ask for a rebind.
    @Override
    public void requestRebind() {
        super.requestRebind();
    }
}

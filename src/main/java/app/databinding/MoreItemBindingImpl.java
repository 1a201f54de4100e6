/*
 * Binds a row from a ModaMore item. The title and label get text, and the image view gets an icon
 * loaded through AlpcwUtil. The constructor maps eight view slots, clears their lookup tags and
 * invalidates. Each pass takes and clears the dirty bits under the lock, reads the item's fields
 * once, then writes them to the views. The icon view and subtitle are stored but receive no data
 * here.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import best.hd.wallpapers.beautiful.model.AlpcwUtil;
import best.hd.wallpapers.beautiful.model.moda.ModaMore;

import com.facebook.drawee.view.SimpleDraweeView;

public final class MoreItemBindingImpl extends MoreItemBinding {

    /**
     * Only slots 4 to 7 are found by id. Slots 1 to 3 are absent from this map, so mapBindings
     * finds them by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231072, 4);
        sViewsWithIds.put(2131231069, 5);
        sViewsWithIds.put(2131231068, 6);
        sViewsWithIds.put(2131231070, 7);
    }

    /**
     * Starts at -1, and the constructor's invalidateAll then writes 4.
     */
    public long dirtyFlags = -1L;

    public MoreItemBindingImpl(View root) {
        // Eight slots, with the root at 0.
        this(root, mapBindings(null, root, 8, null, sViewsWithIds));
    }

    private MoreItemBindingImpl(View root, Object[] bindings) {
        super(
                null,
                root,
                (TextView) bindings[3],
                (ImageView) bindings[6],
                (LinearLayout) bindings[5],
                (TextView) bindings[7],
                (SimpleDraweeView) bindings[1],
                (TextView) bindings[2]
        );
        LinearLayout linearLayout = (LinearLayout) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the binding tags on the three views that receive data in executeBindings.
        this.titleText.setTag(null);
        this.imageView.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass binds the item already set, or nulls if none is set.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags in one locked block means a flag raised during the
            // pass survives for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once into a local, so every view in this pass sees the same item.
        ModaMore more = this.more;
        String icon = null;
        String title = null;
        String label = null;
        // 5 means bit 1 or the invalidate-all bit 4 that invalidateAll sets. Bit 2 is never set in this
        // class.
        long i = dirtyFlags & 5L;
        // With a null item the three strings stay null, and the views below are still written with
        // those nulls.
        if (!(i == 0 || more == null)) {
            icon = more.getIcon();
            title = more.getTitle();
            label = more.getLabel();
        }
        // Uses the same mask as i. After invalidateAll the flags are 4, and 4 & 5 = 4, so the
        // views are rebound. With the flags at 0, nothing is written.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
            SimpleDraweeView view = this.imageView;
            AlpcwUtil instance = AlpcwUtil.getInstance();
            Context context = view.getContext();
            SimpleDraweeView target = this.imageView;
            // AlpcwUtil loads the icon string into the image view, using that view's Context.
            instance.npwLoadMoreIcon(context, target, icon);
            TextViewBindingAdapter.setText(this.labelText, label);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) return false;
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by the invalidate-all bit.
            this.dirtyFlags = 4;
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

/*
 * Binds a wallpaper grid cell by loading the item's thumbnail into the image view through
 * AlpcwUtil. The constructor maps four view slots, clears the image view's tag and invalidates.
 * setWallpaper stores the item, raises bit 1 and requests a rebind. Each pass takes and clears the
 * flags under the lock and reloads the image when bit 1 or the all-bit 2 is set. thumbView and
 * progressBar are stored but are not written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import best.hd.wallpapers.beautiful.model.AlpcwUtil;
import best.hd.wallpapers.beautiful.model.AppConstants;
import best.hd.wallpapers.beautiful.model.moda.ModaWpsm;

import com.facebook.drawee.view.SimpleDraweeView;

import util.UrlBuilder;

public final class WallpaperItemBindingImpl extends WallpaperItemBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231331, 2);
        sViewsWithIds.put(2131231333, 3);
    }

    /**
     * Starts at -1, and the constructor's invalidateAll then replaces it with 2.
     */
    public long dirtyFlags = -1L;

    public WallpaperItemBindingImpl(View root) {
        // Four slots. The root is at 0, and the image view at 1 is not in the id map, so
        // mapBindings finds it by its binding tag.
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private WallpaperItemBindingImpl(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[2], (ProgressBar) bindings[3], (SimpleDraweeView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // Invalidates last, so the first pass runs even before setWallpaper has been called.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing the flags together under the lock keeps bits set during the
            // pass for the next pass.
            this.dirtyFlags = 0;
        }
        ModaWpsm wallpaper = this.wallpaper;
        String filename = null;
        // 3 means bit 1 from setWallpaper or the invalidate-all bit 2 from invalidateAll.
        long i = dirtyFlags & 3;
        // With a null item, filename stays null, and the load below still runs with that null.
        if (!(i == 0 || wallpaper == null)) {
            filename = wallpaper.getFilename();
        }
        if (i != 0) {
            SimpleDraweeView view = this.imageView;
            // Builds the thumbnail path under thumb/. The detail screen uses big/ for the full
            // image.
            String path = UrlBuilder.build("thumb/", filename);
            // AlpcwUtil loads the image into the view, using the view's Context and the shared
            // server index.
            AlpcwUtil.getInstance().npwDownloadWpsm
                    (view.getContext(), view, path, AppConstants.serverIndex);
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
            // Assigns 2, which matches the mask 3 in executeBindings, so the next pass reloads the
            // image.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setWallpaper(ModaWpsm wallpaper) {
        // Stored before bit 1 is raised, so a pass that sees the bit reads the new item.
        this.wallpaper = wallpaper;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies observers of this binding and then schedules the pass that loads the image.
        notifyChange();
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

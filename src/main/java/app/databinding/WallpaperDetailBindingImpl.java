/*
 * Binds the wallpaper detail screen. The four action buttons share one click listener, the photo
 * view loads the full-size image for the current url, and the included banner binding runs as a
 * nested pass. Each setter stores its value, ORs its bit into dirtyFlags, notifies observers and
 * requests a rebind. executeBindings then takes and clears the flags and redoes only the parts
 * whose bits are set. invalidateAll sets the all-bit and invalidates the banner, so the next pass
 * redoes everything in both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import best.hd.wallpapers.beautiful.model.AlpcwUtil;
import best.hd.wallpapers.beautiful.model.AppConstants;
import best.hd.wallpapers.beautiful.model.drawee.AlpcwPhotoDraweeView;
import app.listeners.ClickDispatcher;
import util.UrlBuilder;

public final class WallpaperDetailBindingImpl extends WallpaperDetailBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sixteen slots. Slot 1 hosts the included alp_banner layout, and the banner's binding
        // goes into slot 7.
        sIncludes = new IncludedLayouts(16);
        sIncludes.setIncludes(1,
        new String[] {"alp_banner"},
        new int[] { 7 },
        new int[] { 2131427362 });

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231322, 8);
        sViewsWithIds.put(2131231323, 9);
        sViewsWithIds.put(2131230823, 10);
        sViewsWithIds.put(2131230826, 11);
        sViewsWithIds.put(2131231324, 12);
        sViewsWithIds.put(2131230824, 13);
        sViewsWithIds.put(2131231320, 14);
        sViewsWithIds.put(2131230825, 15);
    }

    /**
     * May be null if the layout lacks the include. The constructor registers it only when it is
     * non-null.
     */
    public final ContainerBinding bannerBinding;
    /**
     * The constructor's invalidateAll call replaces this -1 with 4, so the first pass binds everything.
     */
    public long dirtyFlags = -1L;

    public WallpaperDetailBindingImpl(View root) {
        // Slots 1 to 6 and 7 are not in the id map, so mapBindings finds them by their binding and
        // include tags.
        this(root, mapBindings(null, root, 16, sIncludes, sViewsWithIds));
    }

    private WallpaperDetailBindingImpl(View root, Object[] bindings) {
        super(null, root, (FrameLayout) bindings[1], (FrameLayout) bindings[10], (FrameLayout) bindings[13], (FrameLayout) bindings[15], (FrameLayout) bindings[11], (ImageView) bindings[3], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[4], (ProgressBar) bindings[14], (AlpcwPhotoDraweeView) bindings[2], (ProgressBar) bindings[8], (TextView) bindings[9], (ProgressBar) bindings[12]);
        this.frameTop.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registering the banner as a contained binding sends its rebind requests through this
        // binding.
        bannerBinding = (ContainerBinding) bindings[7];
        if (bannerBinding != null) {
            setContainedBinding(bannerBinding);
        }
        // Clears the tags on the views that executeBindings writes to.
        this.buttonShare.setTag(null);
        this.saveButton.setTag(null);
        this.setButton.setTag(null);
        this.favoriteButton.setTag(null);
        this.photoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Taking and clearing the flags under the lock keeps any bit set during the pass for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // flag 1: url changed, flag 2: click listener changed, flag 4: invalidate all
        String url = this.url;
        View.OnClickListener clickListener = this.clickListener;
        // Selects the url bit (1) or the all-bit (4), for the photo load below.
        long i = dirtyFlags & 5;

        // 6 covers the listener bit (2) or the all-bit (4). For example, setUrl then
        // setClickListener before a pass leave flags at 3. 3 & 6 = 2, so the listeners are
        // attached, and 3 & 5 = 1, so the photo is loaded as well.
        if ((dirtyFlags & 6) != 0)
        {
            this.buttonShare.setOnClickListener(clickListener);
            this.saveButton.setOnClickListener(clickListener);
            this.setButton.setOnClickListener(clickListener);
            this.favoriteButton.setOnClickListener(clickListener);
        }

        // Runs after the constructor's invalidateAll even if setUrl was never called, so url may
        // still be null here.
        if (i != 0) {
            AlpcwPhotoDraweeView view = this.photoView;
            // Builds the full-size path under big/. The list thumbnails use thumb/ instead.
            url = UrlBuilder.build("big/", url);
            // AlpcwUtil loads the image into the photo view, using the view's Context and the
            // shared server index.
            AlpcwUtil.getInstance().npwDownloadWpsbg
                    (view.getContext(), view, url, AppConstants.serverIndex);
        }

        // The banner's pass runs after this binding's own views are updated.
        executeBindingsOn(this.bannerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Stays pending while the banner is pending, even when this binding's flags are 0.
        if (this.bannerBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the all-bit makes both masks in executeBindings
            // match.
            this.dirtyFlags = 4L;
        }
        // The banner is invalidated too, so the scheduled pass rebinds it along with this screen.
        this.bannerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setUrl(String url) {
        // Stored before the bit is raised, so a pass that sees bit 1 reads the new url.
        this.url = url;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Notifies this binding's observers and then schedules the pass that applies the new
        // value.
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setClickListener(ClickDispatcher clickListener) {
        // Stored before bit 2 is ORed in, so a pass that sees the bit reads the new listener.
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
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

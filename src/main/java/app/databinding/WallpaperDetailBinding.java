/*
 * Holds the views of the wallpaper detail screen (five frames, four action buttons, three progress
 * bars, the photo view and a text view) plus the url and click listener that the concrete binding
 * applies. Callers change those two values only through the abstract setters, which the
 * implementation uses to flag a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import best.hd.wallpapers.beautiful.model.drawee.AlpcwPhotoDraweeView;
import app.listeners.ClickDispatcher;

public abstract class WallpaperDetailBinding extends ViewDataBinding {

    public final FrameLayout frameTop;
    public final FrameLayout frameBottom;
    public final FrameLayout frameMiddle;
    public final FrameLayout frameStart;
    public final FrameLayout frameEnd;
    public final ImageView buttonShare;
    public final ImageView saveButton;
    public final ImageView setButton;
    public final ImageView favoriteButton;
    public final ProgressBar saveProgress;
    public final AlpcwPhotoDraweeView photoView;
    public final ProgressBar progressView;
    public final TextView progressText;
    public final ProgressBar favoriteProgress;
    /**
     * The image path that the implementation loads into photoView when its bit is set.
     */
    public String url;
    /**
     * The one listener that the implementation attaches to all four action buttons.
     */
    public View.OnClickListener clickListener;

    /**
     * Some parameters are stored under other names. buttonSave becomes saveButton, loadingBarTop
     * becomes saveProgress, loadingBarPhoto becomes progressView, titleText becomes progressText
     * and loadingBarBottom becomes favoriteProgress.
     */
    public WallpaperDetailBinding(Object bindingComponent, View root, FrameLayout frameTop, FrameLayout frameBottom, FrameLayout frameMiddle, FrameLayout frameStart, FrameLayout frameEnd, ImageView buttonShare, ImageView buttonSave, ImageView buttonSetWallpaper, ImageView buttonFavorite, ProgressBar loadingBarTop, AlpcwPhotoDraweeView photoView, ProgressBar loadingBarPhoto, TextView titleText, ProgressBar loadingBarBottom) {
        super(bindingComponent, root, 0);
        this.frameTop = frameTop;
        this.frameBottom = frameBottom;
        this.frameMiddle = frameMiddle;
        this.frameStart = frameStart;
        this.frameEnd = frameEnd;
        this.buttonShare = buttonShare;
        this.saveButton = buttonSave;
        this.setButton = buttonSetWallpaper;
        this.favoriteButton = buttonFavorite;
        this.saveProgress = loadingBarTop;
        this.photoView = photoView;
        this.progressView = loadingBarPhoto;
        this.progressText = titleText;
        this.favoriteProgress = loadingBarBottom;
    }

    /**
     * Implementations store the url and request a rebind, so the photo is reloaded on the next
     * pass.
     */
    public abstract void setUrl(String url);

    /**
     * The implementation stores this value in the OnClickListener field, so ClickDispatcher must
     * be a View.OnClickListener.
     */
    public abstract void setClickListener(ClickDispatcher clickListener);
}

/*
 * Holds a wallpaper grid cell's thumbnail image, progress bar and image view, plus the ModaWpsm it
 * shows. The concrete binding loads the image from that item.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import best.hd.wallpapers.beautiful.model.moda.ModaWpsm;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class WallpaperItemBinding extends ViewDataBinding {

    public final ImageView thumbView;

    public final ProgressBar progressBar;

    public final SimpleDraweeView imageView;
    /**
     * Read by the implementation's executeBindings. Change it through setWallpaper, which also
     * flags the rebind.
     */
    public ModaWpsm wallpaper;

    public WallpaperItemBinding(Object bindingComponent, View root, ImageView thumbView, ProgressBar progressBar, SimpleDraweeView imageView) {
        super(bindingComponent, root, 0);
        this.thumbView = thumbView;
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    /**
     * Implementations store the item, flag it and request a rebind, so the image reloads on the
     * next pass.
     */
    public abstract void setWallpaper(ModaWpsm wallpaper);
}

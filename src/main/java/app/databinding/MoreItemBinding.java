/*
 * Holds the views of a "more" list row (title, icon, container, subtitle, image and label) and the
 * ModaMore item it shows. The concrete binding fills them from the inflated tree.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import best.hd.wallpapers.beautiful.model.moda.ModaMore;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class MoreItemBinding extends ViewDataBinding {
    public final TextView titleText;
    public final ImageView iconView;
    public final LinearLayout container;
    public final TextView subtitleText;
    public final SimpleDraweeView imageView;
    public final TextView labelText;
    /**
     * executeBindings reads this field, but assigning it flags nothing. The caller must mark the
     * change and request a rebind.
     */
    public ModaMore more;
    public MoreItemBinding(Object bindingComponent, View root, TextView titleText, ImageView iconView, LinearLayout container, TextView subtitleText, SimpleDraweeView imageView, TextView labelText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.iconView = iconView;
        this.container = container;
        this.subtitleText = subtitleText;
        this.imageView = imageView;
        this.labelText = labelText;
    }
}

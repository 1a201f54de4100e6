/*
 * Holds a category row's image, label container and label text, plus the ModaCategory that the row
 * shows.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import best.hd.wallpapers.beautiful.model.moda.ModaCategory;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class CategoryItemBinding extends ViewDataBinding {

    public final SimpleDraweeView image;

    public final ConstraintLayout labelContainer;

    public final TextView labelText;
    /**
     * executeBindings reads this field, but assigning it marks nothing dirty. A caller must raise
     * the dirty bit and request a rebind after setting it.
     */
    public ModaCategory category;

    public CategoryItemBinding(Object bindingComponent, View root, SimpleDraweeView image, ConstraintLayout labelContainer, TextView labelText) {
        super(bindingComponent, root, 0);
        this.image = image;
        this.labelContainer = labelContainer;
        this.labelText = labelText;
    }
}

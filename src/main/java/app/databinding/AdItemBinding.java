/*
 * Holds the one TemplateView of an ad row layout, which the concrete subclass finds in the
 * inflated tree and passes in.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateView;

public abstract class AdItemBinding extends ViewDataBinding {
    public final TemplateView adView;

    public AdItemBinding(Object bindingComponent, View root, TemplateView adView) {
        super(bindingComponent, root, 0);
        this.adView = adView;
    }
}

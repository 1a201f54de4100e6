/*
 * Holds the single TemplateView of a native ad layout, which the concrete subclass finds and
 * passes in.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateView;

public abstract class  NativeAdBinding extends ViewDataBinding {
    public final TemplateView adView;

    public NativeAdBinding(Object bindingComponent, View root, TemplateView adView) {
        super(bindingComponent, root, 0);
        this.adView = adView;
    }
}

package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding {

    /**
     * numViews is handed straight to ViewDataBinding; the one subclass here passes 0.
     */
    public ViewBindingBase(Object component, View view, int numViews) {
        super(component, view, numViews);
    }
}

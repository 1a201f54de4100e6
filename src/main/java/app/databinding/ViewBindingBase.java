package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding {

    /**
     * numViews is handed straight to ViewDataBinding; the one subclass here passes 0.
     */
    public ViewBindingBase(Object component, View view, int numViews) {
        super(component, view, numViews);
    }

    /**
     * mapBindings for code that is no binding itself, such as the app's DataBinderMapperImpl.
     */
    public static Object[] mapBindings(View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(null, root, numBindings, includes, viewsWithIds);
    }
}

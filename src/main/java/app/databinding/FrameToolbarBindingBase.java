/*
 * Base for FrameToolbarBinding that keeps the frame and toolbar it is given as final fields, and
 * passes 0 as ViewDataBinding's count of local observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/** @see FrameToolbarBinding */
public abstract class FrameToolbarBindingBase extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final Toolbar toolbar;

    public FrameToolbarBindingBase(Object obj, View view, FrameLayout frameLayout, Toolbar toolbar) {
        super(obj, view, 0);
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
    }
}

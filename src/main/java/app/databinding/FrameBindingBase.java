/*
 * Shared base for the bindings whose only exposed view is a frame, which each subclass passes in
 * and which never changes afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBindingBase extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;

    public FrameBindingBase(Object obj, View view, FrameLayout frame) {
        super(obj, view, 0);
        this.frameLayout = frame;
    }
}

package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Banner layout included by the detail and list screens: a frame inside a ConstraintLayout. Those
 * screens call its executeBindings, hasPendingBindings and invalidateAll.
 */
public abstract class ContainerBinding extends ViewDataBinding {

    public final FrameLayout frame;

    public final ConstraintLayout container;

    public ContainerBinding(
            Object bindingComponent,
            View root,
            FrameLayout frame,
            ConstraintLayout container
    ) {
        super(bindingComponent, root, 0);
        this.frame = frame;
        this.container = container;
    }
}

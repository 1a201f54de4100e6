/*
 * Base for ProgressRecyclerBinding that holds the recycler view and progress bar handed in by the
 * subclass as final fields. It passes 0 observable fields to ViewDataBinding and adds no logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressRecyclerBindingBase extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ProgressBar progressBar;

    public ProgressRecyclerBindingBase(Object obj, View view, RecyclerView recyclerView,
            ProgressBar progressBar) {
        super(obj, view, 0);
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }
}

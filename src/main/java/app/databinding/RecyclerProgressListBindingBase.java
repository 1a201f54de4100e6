/*
 * Base for RecyclerProgressListBinding that stores the recycler view and progress bar it is given
 * in final fields and passes 0 observable fields to ViewDataBinding. It has the same shape as
 * ProgressRecyclerBindingBase.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerProgressListBindingBase extends ViewDataBinding  {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ProgressBar progressBar;

    public RecyclerProgressListBindingBase(Object obj, View view, RecyclerView recyclerView,
            ProgressBar progressBar) {
        super(obj, view, 0);
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }
}

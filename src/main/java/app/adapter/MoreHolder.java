/*
 * Row holder for MoreAdapter: it keeps the binding and its adapter, and sends clicks on the row
 * container to a ClickDispatcher tagged with 3.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MoreItemBinding;
import app.listeners.ClickDispatcher;

public final class MoreHolder extends RecyclerView.ViewHolder {
    public final MoreAdapter adapter;
    public final MoreItemBinding binding;

    public MoreHolder(MoreAdapter adapter, MoreItemBinding moreItemBinding) {
        super(moreItemBinding.getRoot());
        this.adapter = adapter;
        this.binding = moreItemBinding;
        moreItemBinding.container.setOnClickListener(new ClickDispatcher(this, 3));
    }
}

/*
 * Shows a list of ModaCategory items in a RecyclerView. onCreateViewHolder inflates one
 * data-binding row and wraps it in a CategoryHolder, which wires the click listener.
 * onBindViewHolder then pushes the category at that position into the row's binding. The
 * categories list is read directly and may be null, which gives an empty list.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CategoryItemBinding;
import app.databinding.CategoryItemBindingImpl;

import best.hd.wallpapers.beautiful.model.moda.ModaCategory;

import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter {
    /**
     * Nullable: getItemCount treats null as zero rows, and onBindViewHolder indexes it by adapter
     * position.
     */
    public List categories;
    public ItemClickTarget clickTarget;

    @Override
    public final int getItemCount() {
        List list = categories;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CategoryHolder categoryHolder = (CategoryHolder) holder;
        ModaCategory category = (ModaCategory) categories.get(i);
        CategoryItemBindingImpl categoryItemBindingImpl = (CategoryItemBindingImpl) categoryHolder.binding;
        categoryItemBindingImpl.category = category;
        // The dirty bit is set under the binding's own lock and requestRebind only schedules the
        // update. executePendingBindings below runs it at once, so a recycled row shows this
        // category straight away.
        synchronized (categoryItemBindingImpl) {
            categoryItemBindingImpl.dirtyFlags |= 1;
        }
        categoryItemBindingImpl.notifyChange();
        categoryItemBindingImpl.requestRebind();
        categoryHolder.binding.labelText.setText(category.getName());
        categoryHolder.binding.executePendingBindings();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        CategoryItemBinding categoryItemBinding = (CategoryItemBinding) androidx.databinding.DataBindingUtil.inflate(from, 2131427328, parent, false);
        return new CategoryHolder(this, categoryItemBinding);
    }
}

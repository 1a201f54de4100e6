/*
 * Row holder for CategoryAdapter: it keeps the inflated binding and its adapter, and sends clicks
 * on the label container to a ClickDispatcher tagged with 2 (MoreHolder passes 3, WallpaperHolder
 * 4).
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CategoryItemBinding;
import app.listeners.ClickDispatcher;

public final class CategoryHolder extends RecyclerView.ViewHolder {
    public final CategoryAdapter adapter;
    public final CategoryItemBinding binding;

    public CategoryHolder(CategoryAdapter adapter, CategoryItemBinding categoryItemBinding) {
        super(categoryItemBinding.getRoot());
        this.adapter = adapter;
        this.binding = categoryItemBinding;
        categoryItemBinding.labelContainer.setOnClickListener(new ClickDispatcher(this, 2));
    }
}

/*
 * Row holder for WallpaperAdapter: it keeps the binding and its adapter, and sends clicks on the
 * image view itself, not a container, to a ClickDispatcher tagged with 4.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.WallpaperItemBinding;
import app.listeners.ClickDispatcher;

public final class WallpaperHolder extends RecyclerView.ViewHolder {
    public final WallpaperAdapter adapter;
    public final WallpaperItemBinding binding;

    public WallpaperHolder(WallpaperAdapter wallpaperAdapter, WallpaperItemBinding wallpaperItemBinding) {
        super(wallpaperItemBinding.getRoot());
        this.adapter = wallpaperAdapter;
        this.binding = wallpaperItemBinding;
        wallpaperItemBinding.imageView.setOnClickListener(new ClickDispatcher(this, 4));
    }
}

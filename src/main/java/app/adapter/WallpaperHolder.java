package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.WallpaperItemBinding;
import app.listeners.ClickDispatcher;

public final class WallpaperHolder extends RecyclerView.ViewHolder {
    public final WallpaperAdapter adapter;
    public final WallpaperItemBinding binding;
    /**
     * 0 equals View.VISIBLE. The adapter uses it to show the progress views again on every bind.
     */
    public static final int defaultValue = 0;

    public WallpaperHolder(WallpaperAdapter wallpaperAdapter, WallpaperItemBinding wallpaperItemBinding) {
        super(wallpaperItemBinding.getRoot());
        this.adapter = wallpaperAdapter;
        this.binding = wallpaperItemBinding;
        // Set once per holder. 4 is this holder's ClickDispatcher value.
        wallpaperItemBinding.imageView.setOnClickListener(new ClickDispatcher(this, 4));
    }
}

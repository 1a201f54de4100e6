/*
 * Holds one wallpaper cell's binding and its adapter. Clicks on the image view go to a
 * ClickDispatcher created with this holder and the code 7.
 */
package app.grid;

import app.databinding.WallpaperItemBinding;
import app.listeners.ClickDispatcher;

import androidx.recyclerview.widget.RecyclerView;

public final class WallpaperViewHolder extends RecyclerView.ViewHolder {
  public static final int INITIAL_INDEX;
  public final WallpaperAdapter adapter;
  public final WallpaperItemBinding binding;

  static {
    INITIAL_INDEX = 0;
  }

  public WallpaperViewHolder(WallpaperAdapter adapter, WallpaperItemBinding binding) {
    super(binding.getRoot());
    this.adapter = adapter;
    this.binding = binding;
    binding.imageView.setOnClickListener(new ClickDispatcher(this, 7));
  }
}

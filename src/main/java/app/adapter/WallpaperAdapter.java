/*
 * Shows ModaWpsm thumbnails in a RecyclerView, counting rows from wallpapers, which may be null.
 * onCreateViewHolder inflates a row and sizes its image view from AppConstants according to
 * isTablet. onBindViewHolder makes the row's progress bar and thumbnail visible again and gives
 * the image view a fresh Drawee hierarchy. That hierarchy's progress image is a LoadingDrawable
 * over those two views. Last, it binds the wallpaper at that position.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.WallpaperItemBinding;

import best.hd.wallpapers.beautiful.model.AppConstants;
import best.hd.wallpapers.beautiful.model.moda.ModaWpsm;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;

import java.util.List;

public final class WallpaperAdapter extends RecyclerView.Adapter {
    public Fragment fragment;
    public List items;
    /**
     * Read only when a row is created, so changing it later leaves existing holders at their old
     * size.
     */
    public boolean isTablet;
    public List wallpapers;
    public ItemClickTarget clickTarget;

    @Override
    public final int getItemCount() {
        List list = wallpapers;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        WallpaperHolder wallpaperHolder = (WallpaperHolder) holder;
        // A recycled row may have had both views hidden by an earlier LoadingDrawable, so both are
        // shown again before the new load starts.
        wallpaperHolder.binding.progressBar.setVisibility(View.VISIBLE);
        WallpaperItemBinding wallpaperItemBinding = wallpaperHolder.binding;
        wallpaperItemBinding.thumbView.setVisibility(View.VISIBLE);
        LoadingDrawable loadingDrawable = new LoadingDrawable(wallpaperItemBinding.progressBar, wallpaperItemBinding.thumbView, 0);
        // Built on every bind because each LoadingDrawable holds this row's views. The fragment
        // must be attached, or getResources() throws.
        GenericDraweeHierarchy build = new GenericDraweeHierarchyBuilder(fragment.getResources()).setProgressBarImage(loadingDrawable).build();
        wallpaperItemBinding.imageView.setHierarchy(build);
        wallpaperItemBinding.setWallpaper((ModaWpsm) wallpapers.get(i));
        wallpaperItemBinding.executePendingBindings();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        WallpaperItemBinding wallpaperItemBinding = (WallpaperItemBinding) androidx.databinding.DataBindingUtil.inflate(from, 2131427330, parent, false);
        ViewGroup.LayoutParams layoutParams = wallpaperItemBinding.imageView.getLayoutParams();
        if (isTablet) {
            layoutParams.width = AppConstants.dpiLarge;
            layoutParams.height = AppConstants.dpiNormal;
        } else {
            layoutParams.width = AppConstants.dpiLargeAlt;
            layoutParams.height = AppConstants.dpiNormalAlt;
        }
        wallpaperItemBinding.imageView.setLayoutParams(layoutParams);
        return new WallpaperHolder(this, wallpaperItemBinding);
    }
}

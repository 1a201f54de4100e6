/*
 * Feeds the wallpaper grid and interleaves native ad slots among the wallpapers. Positions form
 * blocks of 28: offset 24 of each block is an ad and the other 27 are wallpapers. getItemCount,
 * getItemViewType and onBindViewHolder all rely on this layout to map a position to a wallpaper
 * index. Ads come either from a queue of loaded ads or from one shared ad, depending on a setting.
 * The items list and the fragment must be set before binding.
 */
package app.grid;

import app.adapter.ItemClickTarget;
import app.adapter.LoadingDrawable;
import app.databinding.AdItemBinding;
import app.databinding.NativeAdBinding;
import app.databinding.WallpaperItemBinding;

import ads.NativeAdController;
import ads.NativeAdHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import best.hd.wallpapers.beautiful.model.AppConstants;
import best.hd.wallpapers.beautiful.model.moda.ModaWpsm;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.LinkedList;
import java.util.List;

public final class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Ad source used when the native ad mode is 0. In any other mode, singleAdHolder is used
   * instead.
   */
  public NativeAdController adQueue;
  public NativeAdHolder singleAdHolder;
  public List items;
  public ItemClickTarget clickTarget;
  public Fragment fragment;

  @Override
  public final int getItemCount() {
    if (items == null) {
      return 0;
    }
    int count = items.size();
    // Each block of 27 wallpapers gets one ad slot, placed after its 24th item.
    if (count >= 24) {
      // Adds one ad per full 27 wallpapers, plus one for a partial block that reached 24. For 24
      // items this gives 24 + 1 + 0 = 25, for 30 items 30 + 0 + 1 = 31, and for 51 items 51 + 1 +
      // 1 = 53.
      count = count + count % 27 / 24 + count / 27;
    }
    return count;
  }

  @Override
  public final int getItemViewType(final int position) {
    int viewType;
    // Ads land at positions 24, 52, 80 and so on.
    if (position != 0
               && position % 28 == 24) {
      viewType = 2;
    } else {
      viewType = 1;
    }
    return viewType;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    if (holder instanceof WallpaperViewHolder) {
      final int i = position % 28;
      // Number of ad slots before this position.
      final int index = position / 28 + i / 25;
      final WallpaperViewHolder vh = (WallpaperViewHolder) holder;
      vh.binding.progressBar.setVisibility(View.VISIBLE);
      WallpaperItemBinding binding = vh.binding;
      binding.thumbView.setVisibility(View.VISIBLE);
      final LoadingDrawable d = new LoadingDrawable(binding.progressBar, binding.thumbView, 1);
      // A fresh hierarchy and progress drawable are built on each bind and replace the ones the
      // recycled view held.
      GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(fragment.getResources())
          .setProgressBarImage(d)
          .build();
      binding.imageView.setHierarchy(hierarchy);
      // Each element must be a ModaWpsm, or the cast throws.
      binding.setWallpaper((ModaWpsm) items.get(position - index));
      binding.executePendingBindings();
    } else if (holder instanceof AdViewHolder) {
      final AdViewHolder vh = (AdViewHolder) holder;
      if (vh.templateView != null) {
        TemplateView view = vh.templateView;
        if (AppConstants.settings.getNativeAdMode()
            == 0) {
          final NativeAdController controller = adQueue;
          if (controller == null) {
            // With no controller, the ad view keeps whatever visibility it had before.
            return;
          }
          // Each bind removes one ad from the queue, so rebinding the same slot uses up another
          // ad. refill runs whether or not an ad was available.
          final LinkedList loadedAds = controller.nativeAds;
          final NativeAd nativeAd;
          if (loadedAds != null && !loadedAds.isEmpty()) {
            nativeAd = (NativeAd) loadedAds.poll();
          } else {
            nativeAd = null;
          }
          controller.refill();
          if (nativeAd != null) {
            view.setVisibility(View.VISIBLE);
            view.setNativeAd(nativeAd);
            return;
          }
        } else {
          if (singleAdHolder == null) {
            return;
          }
          // In this mode, every ad slot shows the same shared ad.
          final NativeAd nativeAd = singleAdHolder.nativeAd;
          if (nativeAd != null) {
            view.setVisibility(View.VISIBLE);
            view.setNativeAd(nativeAd);
            return;
          }
        }
        // Reached only when no ad was available, so the slot is hidden instead of shown empty.
        view.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    if (viewType == 2) {
      // Layout setting 0 selects the AdItemBinding layout, and any other value selects
      // NativeAdBinding. Both layouts hold a TemplateView.
      if (AppConstants.settings.getNativeAdLayout()
          == 0) {
        AdItemBinding binding = (AdItemBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                                             2131427360, parent, false);
        return new AdViewHolder(binding);
      } else {
        NativeAdBinding binding = (NativeAdBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                                          2131427361, parent, false);
        return new AdViewHolder(binding);
      }
    }
    WallpaperItemBinding binding = (WallpaperItemBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                                              2131427330, parent, false);
    final ViewGroup.LayoutParams lp = binding.imageView.getLayoutParams();
    lp.width = AppConstants.dpiLargeAlt;
    lp.height = AppConstants.dpiNormalAlt;
    binding.imageView.setLayoutParams(lp);
    return new WallpaperViewHolder(this, binding);
  }
}

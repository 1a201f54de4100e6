/*
 * Holds one ad row of the wallpaper grid, taking the TemplateView from whichever of the two ad
 * layout bindings it receives. Any other binding type leaves templateView null, and the adapter
 * skips such holders when binding ads.
 */
package app.grid;

import app.databinding.AdItemBinding;
import app.databinding.NativeAdBinding;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;

public final class AdViewHolder extends RecyclerView.ViewHolder {
  public TemplateView templateView;

  public AdViewHolder(androidx.databinding.ViewDataBinding binding) {
    super(binding.getRoot());
    if (binding instanceof AdItemBinding) {
      final AdItemBinding b = (AdItemBinding) binding;
      templateView = b.adView;
    } else if (binding instanceof NativeAdBinding) {
      final NativeAdBinding b = (NativeAdBinding) binding;
      templateView = b.adView;
    }
  }
}

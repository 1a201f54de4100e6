package app.grid;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import ads.BannerAdHolder;

import best.hd.wallpapers.beautiful.model.activity.falpm2.FlapFragmentTabClassM2;

/**
 * Runnable task that executes a specific operation on a FlapFragmentTabClassM2.
 *
 * Performs one of several operations: loading a banner ad, toggling the visibility of views,
 * or refreshing the grid view adapter.
 *
 */
public final class FlapTabTask implements Runnable {
  public final int taskType;
  public final FlapFragmentTabClassM2 flapFragment;

  /**
   * Constructs a new task.
   *
   * @param flapFragment the fragment to operate on
   * @param taskType the type of task to perform
   */
  public FlapTabTask(FlapFragmentTabClassM2 flapFragment, int taskType) {
    this.taskType = taskType;
    this.flapFragment = flapFragment;
  }

  @Override
  public final void run() {
    // Type 0 loads the banner, types 1 and 2 show and hide the loading view, and type 3 hides the
    // placeholder. Any other value refreshes the adapter.
    switch (taskType) {
      case 0:
        loadBannerAd();
        break;
      case 1:
        // Cases 1 to 3 use binding without a null check, so they must run only while binding is
        // set.
        flapFragment.binding.loadingView.setVisibility(View.VISIBLE);
        break;
      case 2:
        flapFragment.binding.loadingView.setVisibility(View.GONE);
        break;
      case 3:
        flapFragment.binding.placeholderView.setVisibility(View.GONE);
        break;
      default:
        // The refresh is skipped if no adapter has been set yet.
        if (flapFragment.wallpaperAdapter != null) {
          flapFragment.wallpaperAdapter.notifyDataSetChanged();
        }
        break;
    }
  }

  /**
   * Loads a banner advertisement in the fragment.
   * Creates a new BannerAdHolder with the current activity, view, and ad unit type.
   * Triggers banner loading and marks the banner as loaded.
   */
  private void loadBannerAd() {
    FragmentActivity activity = flapFragment.getActivity();

    // getActivity is null when the fragment is not attached. If either value is missing, no banner
    // is created and visible is left unchanged.
    if (activity == null || flapFragment.binding == null) {
      return;
    }

    flapFragment.adHolder = new BannerAdHolder(activity, flapFragment.binding.getRoot(), flapFragment.fragmentId);
    flapFragment.adHolder.loadAd();
    // This is set only after both checks pass and loadAd returns.
    flapFragment.visible = true;
  }
}

/*
 * Applies one view change to a tab fragment per run. Mode 0 attaches and loads a banner ad, 1
 * shows the loading view, 2 hides it, and 3 or any other mode hides the placeholder.
 */
package app.task;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import ads.BannerAdHolder;

import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentTabClass;

public final class TabViewUpdater implements Runnable {
	public final int mode;
	public final FlapFragmentTabClass flapFragmentTabClass;

	public TabViewUpdater(FlapFragmentTabClass f, int mode) {
		this.mode = mode;
		this.flapFragmentTabClass = f;
	}

	@Override
	public final void run() {
		switch (mode) {
			case 0:
				FragmentActivity act = flapFragmentTabClass.getActivity();

				// Nothing happens, and visible stays unchanged, if the fragment has no activity or
				// binding yet. Modes 1 to 3 skip this check and need binding to be set.
				if (act != null && flapFragmentTabClass.binding != null) {
					flapFragmentTabClass.adHolder = new BannerAdHolder(act, flapFragmentTabClass.binding.getRoot(), flapFragmentTabClass.fragmentId);

					flapFragmentTabClass.adHolder.loadAd();

					flapFragmentTabClass.visible = true;
				}
				break;

			case 1:
				flapFragmentTabClass.binding.loadingView.setVisibility(View.VISIBLE);
				break;

			case 2:
				flapFragmentTabClass.binding.loadingView.setVisibility(View.GONE);
				break;

			default:
			case 3:
				flapFragmentTabClass.binding.placeholderView.setVisibility(View.GONE);
		}
	}
}

/*
 * Connects swipe-to-refresh to the grid fragment. Each refresh callback calls reloadAll on the
 * fragment given at construction.
 */
package app.grid;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import best.hd.wallpapers.beautiful.model.activity.falpm2.FlapFragmentTabClassM2;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final FlapFragmentTabClassM2 fragment;

  public RefreshListener(FlapFragmentTabClassM2 fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onRefresh() {
    this.fragment.reloadAll();
  }
}

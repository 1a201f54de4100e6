/*
 * Gives ad rows (view type 2) three spans and every other item one. It reads the type through the
 * fragment's recycler view adapter, so the binding and the adapter must both exist before layout
 * asks.
 */
package app.grid;

import androidx.recyclerview.widget.GridLayoutManager;

import best.hd.wallpapers.beautiful.model.activity.falpm2.FlapFragmentTabClassM2;

public final class SpanSizeProvider extends GridLayoutManager.SpanSizeLookup {
  public final FlapFragmentTabClassM2 fragment;

  public SpanSizeProvider(FlapFragmentTabClassM2 fragment) {
    this.fragment = fragment;
  }

  @Override
  public final int getSpanSize(final int position) {
    if (fragment.binding.recyclerView.getAdapter().getItemViewType(position)
        == 2) {
      return 3;
    }
    return 1;
  }
}

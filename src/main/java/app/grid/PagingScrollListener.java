package app.grid;

import androidx.recyclerview.widget.RecyclerView;

import best.hd.wallpapers.beautiful.model.activity.falpm2.FlapFragmentTabClassM2;

/**
 * The endless grid's paging. Scrolling down to the last row asks for the next batch,
 * starting at the tab's pageIndex, unless a request is running or the tab does not page.
 */
public final class PagingScrollListener extends RecyclerView.OnScrollListener {
    public final FlapFragmentTabClassM2 fragment;

    public PagingScrollListener(FlapFragmentTabClassM2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            // visible items, all items and the first visible item
            fragment.visibleCount = fragment.layoutManager.getChildCount();
            fragment.itemCount = fragment.layoutManager.getItemCount();
            fragment.firstVisiblePosition = fragment.layoutManager.findFirstVisibleItemPosition();
            if (!fragment.active && fragment.hasMore && fragment.visibleCount + fragment.firstVisiblePosition >= fragment.itemCount) {
                fragment.loadWallpapers(fragment.pageIndex, 0, false);
            }
        }
    }
}

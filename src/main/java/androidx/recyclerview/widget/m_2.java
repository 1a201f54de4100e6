package androidx.recyclerview.widget;

import best.hd.wallpapers.beautiful.model.activity.falpm2.FlapFragmentTabClassM2;

/**
 * Kind 1: the endless grid's paging. Scrolling down to the last row asks for the next batch,
 * starting at the tab's pageIndex, unless a request is running or the tab does not page.
 */
public final class m_2 extends RecyclerView.OnScrollListener {
    public final Object target;

    public m_2(Object target, int kind) {
        this.target = target;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        FlapFragmentTabClassM2 fragment = (FlapFragmentTabClassM2) this.target;
        if (dy > 0) {
            // visible rows, all rows and the first visible row
            fragment.rowIndex = fragment.layoutManager.getChildCount();
            fragment.columnIndex = fragment.layoutManager.getItemCount();
            fragment.extraIndex = fragment.layoutManager.findFirstVisibleItemPosition();
            if (!fragment.active && fragment.hasMore && fragment.rowIndex + fragment.extraIndex >= fragment.columnIndex) {
                fragment.loadWallpapers(fragment.pageIndex, 0, false);
            }
        }
    }
}

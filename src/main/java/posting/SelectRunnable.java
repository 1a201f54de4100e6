package posting;

import app.adapter.WallpaperAdapter;

import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentTabClass;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one page of nine from the fetched batch. A batch holds twelve pages, so page 13
 * is the second page of the second batch: items 9 to 17.
 */
public final class SelectRunnable implements Runnable {
    public final int page;
    public final FlapFragmentTabClass fragment;

    public SelectRunnable(int page, FlapFragmentTabClass fragment) {
        this.page = page;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        WallpaperAdapter adapter = this.fragment.adapter;
        List items = adapter.items;
        List shown = new ArrayList();
        if (items != null) {
            int start = this.page * 9 % 108;
            for (int i = start; i < start + 9 && i < items.size(); i++) {
                shown.add(items.get(i));
            }
        }
        adapter.wallpapers = shown;
        adapter.notifyDataSetChanged();
    }
}

/*
 * Handles a wallpaper-list reply for the second tab fragment type. A non-empty Gson-parsed batch
 * is appended, or replaces the list when refresh is set, and pageIndex advances by the number of
 * wallpapers rather than by pages. Parse errors and network failures reissue the request through
 * doGetWpsmListLinkM2 with page+1 while page is below 2, keeping link, category and refresh.
 */
package best.hd.wallpapers.beautiful.model;

import network.ResponseCallback;
import network.Retryable;

import best.hd.wallpapers.beautiful.model.activity.falpm2.FlapFragmentTabClassM2;
import best.hd.wallpapers.beautiful.model.moda.ModaWpsmList;

import app.grid.FlapTabTask;

import com.google.gson.Gson;

public final class WpsmListCallbackM2 implements ResponseCallback, Retryable {

    public final NalpVolleyConnect connection;
    public final FlapFragmentTabClassM2 tab;
    public final boolean refresh;
    public final int page;
    public final String link;
    public final int categoryId;

    public WpsmListCallbackM2(NalpVolleyConnect connection, FlapFragmentTabClassM2 tab,
                      int page, String link, int categoryId, boolean refresh) {
        this.connection = connection;
        this.tab = tab;
        this.page = page;
        this.link = link;
        this.categoryId = categoryId;
        this.refresh = refresh;
    }

    public WpsmListCallbackM2(NalpVolleyConnect connection, FlapFragmentTabClassM2 tab, boolean refresh,
                      int page, String link, int categoryId) {
        this.connection = connection;
        this.tab = tab;
        this.refresh = refresh;
        this.page = page;
        this.link = link;
        this.categoryId = categoryId;
    }

    @Override
    public final void onResponse(String str) {
        FlapFragmentTabClassM2 fragment = this.tab;
        fragment.postUpdate();
        fragment.postNotify();
        if (str != null) {
            try {
                ModaWpsmList list = new Gson().fromJson(str, ModaWpsmList.class);
                // All four checks must pass for items to be added; a null list, a non-positive
                // total or an empty batch falls through to the empty message, which appears only
                // if the fragment holds nothing yet.
                if (list != null && list.getTotal() > 0 && list.getWallpapers() != null && !list.getWallpapers().isEmpty()) {
                    if (!fragment.visible) {
                        fragment.handler.post(new FlapTabTask(fragment, 0));
                    }
                    // pageIndex counts wallpapers here, so a batch of 12 moves it forward by 12;
                    // with refresh set, the old items are cleared only after prepareList.
                    fragment.prepareList();
                    int size = list.getWallpapers().size();
                    fragment.pageIndex += size;
                    if (refresh) {
                        fragment.clearItems();
                    }
                    fragment.setItems(list.getWallpapers());
                    // Posted after setItems, so task code 4 runs with the new items in place.
                    fragment.handler.post(new FlapTabTask(fragment, 4));
                } else if (fragment.isListEmpty()) {
                    fragment.showEmpty("No wallpapers found.");
                }
                fragment.postUpdate();
                // A null body skips this, so active is cleared only when a body was parsed.
                fragment.active = false;
            } catch (Exception ex) {
                fragment.postUpdate();
                // A parse error retries with the same refresh flag; once page reaches 2 it only
                // clears active.
                if (page < 2) {
                    connection.doGetWpsmListLinkM2(
                            tab, link, page + 1, categoryId, refresh);
                } else {
                    fragment.active = false;
                }
                ex.printStackTrace();
            }
        }
    }

    @Override
    public final void onFailure() {
        FlapFragmentTabClassM2 fragment = this.tab;
        fragment.postUpdate();
        // Same page limit as the parse-error path in onResponse.
        if (page < 2) {
            connection.doGetWpsmListLinkM2(
                    tab, link, page + 1, categoryId, refresh);
        } else {
            fragment.active = false;
        }
    }
}

/*
 * Handles the reply to a wallpaper-list request for one tab fragment. A Gson-parsed ModaWpsmList
 * batch grows the fragment's page count by the pages it fills and is handed to the fragment; a
 * parse error or network failure reissues the request through NalpVolleyConnect. Each onResponse
 * call ends by clearing fragment.active. The two constructors differ only in parameter order.
 */
package best.hd.wallpapers.beautiful.model;

import network.ResponseCallback;
import network.Retryable;

import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentTabClass;
import best.hd.wallpapers.beautiful.model.moda.ModaWpsmList;

import app.task.TabViewUpdater;

import com.google.gson.Gson;

/**
 * Wallpapers tab list fetch callback
 */
public final class WpsmListCallback implements ResponseCallback, Retryable {

    public final NalpVolleyConnect connection;
    public final FlapFragmentTabClass tab;
    public final int page;
    public final String link;
    public final int retries;

    public WpsmListCallback(NalpVolleyConnect connection, FlapFragmentTabClass tab,
                     int page, int retries, String link) {
        this.connection = connection;
        this.tab = tab;
        this.page = page;
        this.retries = retries;
        this.link = link;
    }

    public WpsmListCallback(NalpVolleyConnect connection, FlapFragmentTabClass tab,
                     int page, String link, int retries) {
        this.connection = connection;
        this.tab = tab;
        this.page = page;
        this.link = link;
        this.retries = retries;
    }


    @Override
    public final void onResponse(String str) {
        int currentPage = page;
        FlapFragmentTabClass fragment = this.tab;
        // Both run before parsing, so they happen even for a null or malformed body.
        fragment.postUpdate();
        fragment.postNotify();
        boolean added = false;
        if (str != null) {
            try {
                ModaWpsmList list = new Gson().fromJson(str, ModaWpsmList.class);
                if (list != null) {
                    // A non-positive total adds no items: pageIndex steps back by one and the last
                    // existing page is selected.
                    if (list.getTotal() <= 0) {
                        fragment.pageIndex--;
                        fragment.selectedIndex = fragment.pageCount - 1;
                    } else if (list.getWallpapers() != null && !list.getWallpapers().isEmpty()) {
                        if (!fragment.visible) {
                            fragment.handler.post(new TabViewUpdater(fragment, 0));
                        }
                        added = true;
                        int total = list.getWallpapers().size();
                        // Nine wallpapers fill one page.
                        int extraPages = total / 9;
                        boolean remainder = false;
                        // E.g. 20 wallpapers make 2 full pages plus one partial, so pageCount
                        // grows by 3 and the partial last page is selected. A batch short of 108
                        // ends the list, so its last page is the last even when it is full.
                        if (total % 9 != 0) {

                            extraPages++;
                            remainder = true;
                        }
                        int newPages = extraPages;
                        fragment.pageCount += newPages;
                        if (remainder || total < 108) {

                            fragment.selectedIndex = fragment.pageCount - 1;
                        }
                        fragment.setItems(list.getWallpapers());
                        // Selects the page this request was made for, as captured at construction.
                        fragment.postSelect(currentPage);
                    }
                }
            } catch (Exception ex) {
                fragment.postUpdate();
                // A parse error retries the same link and page with retries+1, so from 0 up to two
                // retries run; after that pageIndex steps back and the tab is marked inactive.
                if (retries < 2) {
                    connection.doGetWpsmListLink(
                            fragment, link, retries + 1, currentPage);
                } else {
                    fragment.pageIndex--;
                    fragment.active = false;
                }
                ex.printStackTrace();
            }
        }
        // The empty message appears only when this reply added nothing and the fragment held no
        // items, so a failed later page keeps the wallpapers already shown.
        if (!added && fragment.isListEmpty()) {
            fragment.showEmpty("No wallpapers found.");
        }
        fragment.active = false;
    }

    @Override
    public final void onFailure() {
        FlapFragmentTabClass fragment = this.tab;
        fragment.postUpdate();
        // A network failure reissues the request while page is below 2; otherwise pageIndex steps
        // back and the tab becomes inactive.
        if (page < 2) {
            connection.doGetWpsmListLink(fragment, link,
                    page + 1, retries);
        } else {
            fragment.pageIndex--;
            fragment.active = false;
        }
    }
}

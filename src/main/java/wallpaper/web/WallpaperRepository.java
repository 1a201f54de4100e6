package wallpaper.web;

import app.db.FavoriteDao;

import best.hd.wallpapers.beautiful.model.NalpVolleyConnect;

import network.Retryable;

/**
 * Holds the shared wallpaper database for the category list, and stands as the failure side of the
 * rating request, which is not sent again.
 */
public final class WallpaperRepository implements Retryable {

    public static volatile WallpaperRepository instance;

    /**
     * The FavoriteDao, or the NalpVolleyConnect for the rating request.
     */
    public final Object dao;

    public WallpaperRepository(FavoriteDao dao) {
        this.dao = dao;
    }

    public WallpaperRepository(NalpVolleyConnect connection) {
        this.dao = connection;
    }

    @Override
    public void onFailure() {
    }
}

package wallpaper.web;

import app.db.FavoriteDao;

/**
 * The wallpaper database shared by the more-apps screen's view models.
 */
public final class DatabaseHolder {

    public static volatile DatabaseHolder instance;

    public final FavoriteDao dao;

    public DatabaseHolder(FavoriteDao dao, int kind) {
        this.dao = dao;
    }
}

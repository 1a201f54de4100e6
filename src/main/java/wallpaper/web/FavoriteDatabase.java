package wallpaper.web;

import app.db.FavoriteDao;

/**
 * The favourites database shared by the viewer's view models.
 */
public final class FavoriteDatabase {

    public static volatile FavoriteDatabase instance;

    public final FavoriteDao dao;

    public FavoriteDatabase(FavoriteDao dao, int kind) {
        this.dao = dao;
    }
}

/*
 * Counts favorited wallpapers through a process-wide WallpaperDatabaseHolder whose target is the
 * application's FavoriteDao, created on first use and then shared. The query runs under the
 * FavoriteDao class lock, the same lock the favorite add, remove and lookup calls take.
 */
package app.store;

import android.app.Application;
import android.database.Cursor;

import app.db.FavoriteDao;

import best.hd.wallpapers.beautiful.model.AlpcwApplication;

import wallpaper.web.WallpaperDatabaseHolder;

public final class FavoriteCountViewModel extends androidx.lifecycle.AndroidViewModel {
   public final WallpaperDatabaseHolder database;

   public FavoriteCountViewModel(Application application) {
      super(application);
      FavoriteDao dao = ((AlpcwApplication)application).getDatabase();
      if (WallpaperDatabaseHolder.instance == null) {
         synchronized(WallpaperDatabaseHolder.class) {
            if (WallpaperDatabaseHolder.instance == null) {
               WallpaperDatabaseHolder.instance = new WallpaperDatabaseHolder(dao);
            }
         }
      }

      this.database = WallpaperDatabaseHolder.instance;
   }

   /**
    * Counts distinct filenames with a non-empty favorite value; rows (a,"1"), (a,"2"), (b,"") give
    * 1.
    */
   public final int countFavorites() {
      FavoriteDao dao = (FavoriteDao)this.database.target;
      dao.getClass();
      int count;
      synchronized(FavoriteDao.class) {
         Cursor cursor = dao.database.rawQuery("SELECT COUNT(DISTINCT filename) FROM wps WHERE LENGTH(favorite)>0;", null);
         boolean found = cursor.moveToNext();
         count = 0;
         // COUNT without grouping returns one row even on an empty table, giving 0 there.
         if (found) {
            count = cursor.getInt(0);
         }

         cursor.close();
      }

      return count;
   }
}

/*
 * Reads and writes favorite marks in the wps table through a shared FavoriteDatabase whose dao is
 * the application's FavoriteDao. Each query holds the FavoriteDao class lock, serializing these
 * calls with the favorite count.
 */
package app.store;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;

import app.db.FavoriteDao;

import best.hd.wallpapers.beautiful.model.AlpcwApplication;

import wallpaper.web.FavoriteDatabase;

public final class FavoriteViewModel extends androidx.lifecycle.AndroidViewModel {
   public final FavoriteDatabase database;

   public FavoriteViewModel(Application application) {
      super(application);
      FavoriteDao dao = ((AlpcwApplication)application).getDatabase();
      if (FavoriteDatabase.instance == null) {
         synchronized(FavoriteDatabase.class) {
            if (FavoriteDatabase.instance == null) {
               FavoriteDatabase.instance = new FavoriteDatabase(dao, 0);
            }
         }
      }

      this.database = FavoriteDatabase.instance;
   }

   /**
    * True when at least one matching row has a non-empty favorite value; a null filename is bound
    * as the text "null".
    */
   public final boolean isFavorite(String filename) {
      FavoriteDao dao = (FavoriteDao)this.database.dao;
      dao.getClass();
      synchronized(FavoriteDao.class) {
         Cursor cursor = dao.database.rawQuery("SELECT favorite FROM wps WHERE filename =? AND LENGTH(favorite)>0;", new String[]{String.valueOf(filename)});
         boolean found = cursor.moveToNext();
         cursor.close();
         return found;
      }
   }

   /**
    * Deletes every row for the filename, favorite or not.
    */
   public final void removeFavorite(String filename) {
      FavoriteDao dao = (FavoriteDao)this.database.dao;
      dao.getClass();
      synchronized(FavoriteDao.class) {
         dao.database.execSQL("DELETE FROM wps WHERE filename=?;", new Object[]{String.valueOf(filename)});
      }
   }

   /**
    * Inserts a new row on each call, so repeated adds leave several rows for one file; the
    * millisecond timestamp text is never empty, so the file then reads as favorite.
    */
   public final void addFavorite(String filename) {
      FavoriteDao dao = (FavoriteDao)this.database.dao;
      dao.getClass();
      synchronized(FavoriteDao.class) {
         String timestamp = Long.toString(System.currentTimeMillis());
         ContentValues values = new ContentValues();
         values.put("filename", filename);
         values.put("favorite", timestamp);
         dao.database.insert("wps", null, values);
      }
   }
}

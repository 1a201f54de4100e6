/*
 * Hands every model one shared DatabaseHolder, created on first use from the application's
 * FavoriteDao and a second argument of 0.
 */
package app.store;

import android.app.Application;

import app.db.FavoriteDao;

import best.hd.wallpapers.beautiful.model.AlpcwApplication;

import wallpaper.web.DatabaseHolder;

public final class DatabaseViewModel extends androidx.lifecycle.AndroidViewModel {
   public final DatabaseHolder database;

   public DatabaseViewModel(Application application) {
      super(application);
      FavoriteDao dao = ((AlpcwApplication)application).getDatabase();
      if (DatabaseHolder.instance == null) {
         synchronized(DatabaseHolder.class) {
            // Rechecked under the class lock so models built concurrently still create only one
            // holder.
            if (DatabaseHolder.instance == null) {
               DatabaseHolder.instance = new DatabaseHolder(dao, 0);
            }
         }
      }

      this.database = DatabaseHolder.instance;
   }
}

/*
 * Hands every model the single WallpaperRepository, created on first use around the application's
 * FavoriteDao and reused afterwards.
 */
package app.store;

import android.app.Application;

import app.db.FavoriteDao;

import best.hd.wallpapers.beautiful.model.AlpcwApplication;

import wallpaper.web.WallpaperRepository;

public final class RepositoryViewModel extends androidx.lifecycle.AndroidViewModel {
   public final WallpaperRepository repository;

   public RepositoryViewModel(Application application) {
      super(application);
      FavoriteDao dao = ((AlpcwApplication)application).getDatabase();
      if (WallpaperRepository.instance == null) {
         synchronized(WallpaperRepository.class) {
            // Repeated inside the lock because another thread may have created the repository
            // after the unlocked check.
            if (WallpaperRepository.instance == null) {
               WallpaperRepository.instance = new WallpaperRepository(dao);
            }
         }
      }

      this.repository = WallpaperRepository.instance;
   }
}

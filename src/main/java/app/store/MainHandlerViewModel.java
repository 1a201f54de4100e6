/*
 * Gives every model one lazily created MainHandlerHolder, built with no arguments and published to
 * its static field under the class lock.
 */
package app.store;

import android.app.Application;

import best.hd.wallpapers.beautiful.model.AlpcwApplication;

import wallpaper.web.MainHandlerHolder;

public final class MainHandlerViewModel extends androidx.lifecycle.AndroidViewModel {
   public final MainHandlerHolder handler;

   public MainHandlerViewModel(Application application) {
      super(application);
      ((AlpcwApplication)application).getDatabase();
      // One holder is shared by all models.
      if (MainHandlerHolder.instance == null) {
         synchronized(MainHandlerHolder.class) {
            // A second check under the lock keeps concurrent constructions from replacing an
            // already published holder.
            if (MainHandlerHolder.instance == null) {
               MainHandlerHolder holder = new MainHandlerHolder();
               MainHandlerHolder.instance = holder;
            }
         }
      }

      this.handler = MainHandlerHolder.instance;
   }
}

package app.store;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import best.hd.wallpapers.beautiful.model.AlpcwApplication;

import wallpaper.web.MainHandlerHolder;

public final class MainHandlerViewModel extends androidx.lifecycle.AndroidViewModel {
   public final MainHandlerHolder handler;

   public MainHandlerViewModel(Application application) {
      super(application);
      ((AlpcwApplication)application).getDatabase();
      // One holder is shared by all models. The main-looper Handler is constructed before the
      // holder is published to the static field.
      if (MainHandlerHolder.instance == null) {
         synchronized(MainHandlerHolder.class) {
            if (MainHandlerHolder.instance == null) {
               MainHandlerHolder holder = new MainHandlerHolder();
               new Handler(Looper.getMainLooper());
               MainHandlerHolder.instance = holder;
            }
         }
      }

      this.handler = MainHandlerHolder.instance;
   }
}

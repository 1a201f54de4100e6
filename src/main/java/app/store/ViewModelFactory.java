/*
 * Builds the model chosen by the kind fixed at construction, ignoring the requested class, and
 * passes it the stored application.
 */
package app.store;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory implements ViewModelProvider.Factory {
   public final Application application;

   public final int kind;

   public ViewModelFactory(Application application, int kind) {
      this.kind = kind;
      this.application = application;
   }

   @Override
   public final ViewModel create(Class modelClass) {
      Application app = this.application;
      // Kinds 0 to 3 pick the repository, handler, database and favorite models; any other value,
      // such as 4 or -1, yields the favorite count model.
      switch(this.kind) {
      case 0:
         return new RepositoryViewModel(app);
      case 1:
         return new MainHandlerViewModel(app);
      case 2:
         return new DatabaseViewModel(app);
      case 3:
         return new FavoriteViewModel(app);
      default:
         return new FavoriteCountViewModel(app);
      }
   }
}

package app.compat;

import android.window.OnBackInvokedDispatcher;

public abstract class BackInvokedCompat {
  public static void registerCallback(OnBackInvokedDispatcher owner, androidx.activity.q_2 callback) {
    // PRIORITY_OVERLAY makes this callback receive back events ahead of default-priority
    // callbacks.
    owner.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
  }
}

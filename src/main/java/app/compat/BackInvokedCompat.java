/*
 * Registers the callback at overlay priority, which the platform dispatches ahead of callbacks at
 * default priority.
 */
package app.compat;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackInvokedCompat {
  public static void registerCallback(OnBackInvokedDispatcher owner, OnBackInvokedCallback callback) {
    owner.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
  }
}

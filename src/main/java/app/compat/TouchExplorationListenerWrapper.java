/*
 * Adapts a TouchExplorationCallback to the platform listener interface and forwards each state
 * change unchanged. Equality and hash come from the wrapped callback, so two wrappers around equal
 * callbacks compare equal.
 */
package app.compat;

import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationListenerWrapper
    implements AccessibilityManager.TouchExplorationStateChangeListener {

  public final TouchExplorationCallback callback;

  public TouchExplorationListenerWrapper(TouchExplorationCallback callback) {
    this.callback = callback;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof TouchExplorationListenerWrapper)) {
      return false;
    }
    TouchExplorationListenerWrapper other = (TouchExplorationListenerWrapper) obj;
    // Throws NullPointerException when this wrapper holds a null callback.
    return callback.equals(other.callback);
  }

  @Override
  public final int hashCode() {
    return callback.hashCode();
  }

  @Override
  public final void onTouchExplorationStateChanged(boolean enabled) {
    callback.onTouchExplorationStateChanged(enabled);
  }
}

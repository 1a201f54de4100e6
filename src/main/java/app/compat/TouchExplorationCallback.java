package app.compat;

/**
 * Callback for accessibility touch exploration state changes.
 *
 */
public interface TouchExplorationCallback {
  /**
   * Called when the state of touch exploration changes.
   *
   * @param enabled {@code true} when touch exploration is enabled, {@code false} otherwise.
   */
  void onTouchExplorationStateChanged(boolean enabled);
}

/*
 * Builds a fixed table of accessibility actions when the class loads and wraps each one in an
 * immutable holder. Every holder keeps a platform AccessibilityAction object. It takes the
 * framework's prebuilt constant when the running API level has one, and otherwise builds one from
 * the numeric id and label. Holders also carry the raw id, an optional command and an argument
 * class. Identity comes from the wrapped platform action alone, so equals and hashCode ignore the
 * other fields, and getId reads the id back from that wrapped object.
 */
package app.compat;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.accessibility.AccessibilityViewCommand.MoveAtGranularityArguments;
import androidx.core.view.accessibility.AccessibilityViewCommand.MoveHtmlArguments;
import androidx.core.view.accessibility.AccessibilityViewCommand.MoveWindowArguments;
import androidx.core.view.accessibility.AccessibilityViewCommand.ScrollToPositionArguments;
import androidx.core.view.accessibility.AccessibilityViewCommand.SetProgressArguments;
import androidx.core.view.accessibility.AccessibilityViewCommand.SetSelectionArguments;
import androidx.core.view.accessibility.AccessibilityViewCommand.SetTextArguments;

/**
 * Represents an accessibility action that can be performed on a view.
 */
public final class AccessibilityActionCompat {

  /**
   * Shared instance created once in the static block. Under equals, any holder wrapping an equal
   * platform action matches it.
   */
  public static final AccessibilityActionCompat focusAction;

  public static final AccessibilityActionCompat clearFocusAction;

  public static final AccessibilityActionCompat clickAction;

  public static final AccessibilityActionCompat scrollForwardAction;

  public static final AccessibilityActionCompat scrollBackwardAction;

  public static final AccessibilityActionCompat expandAction;

  public static final AccessibilityActionCompat collapseAction;

  public static final AccessibilityActionCompat dismissAction;

  public static final AccessibilityActionCompat scrollUpAction;

  public static final AccessibilityActionCompat scrollDownAction;

  public static final AccessibilityActionCompat setProgressAction;

  /**
   * Typed as Object, but getId casts it to AccessibilityNodeInfo.AccessibilityAction, so any other
   * object passed to the full constructor fails there with ClassCastException. The constructor
   * never leaves it null.
   */
  public final Object action;
  /**
   * The raw id exactly as passed in, stored apart from the id held inside the wrapped action.
   */
  public final int id;

  /**
   * Every instance built in the static block passes null here.
   */
  public final AccessibilityViewCommand command;

  /**
   * Despite its name, the static block passes argument classes here, such as SetTextArguments or
   * ScrollToPositionArguments, and null for actions that take no arguments.
   */
  public final Class viewClass;

  static {
    // The int ids from here through 2097152 are successive powers of two, one bit per action.
    // Every entry in this run uses a short constructor, so each gets a freshly built platform
    // action with a null label.
    focusAction = new AccessibilityActionCompat(1, (String) null);
    clearFocusAction = new AccessibilityActionCompat(2, (String) null);
    new AccessibilityActionCompat(4, (String) null);
    new AccessibilityActionCompat(8, (String) null);
    clickAction = new AccessibilityActionCompat(16, (String) null);
    new AccessibilityActionCompat(32, (String) null);
    new AccessibilityActionCompat(64, (String) null);
    new AccessibilityActionCompat(128, (String) null);
    new AccessibilityActionCompat(256, MoveAtGranularityArguments.class);
    new AccessibilityActionCompat(512, MoveAtGranularityArguments.class);
    new AccessibilityActionCompat(1024, MoveHtmlArguments.class);
    new AccessibilityActionCompat(2048, MoveHtmlArguments.class);
    scrollForwardAction = new AccessibilityActionCompat(4096, (String) null);
    scrollBackwardAction = new AccessibilityActionCompat(8192, (String) null);
    new AccessibilityActionCompat(16384, (String) null);
    new AccessibilityActionCompat(32768, (String) null);
    new AccessibilityActionCompat(65536, (String) null);
    new AccessibilityActionCompat(131072, SetSelectionArguments.class);
    expandAction = new AccessibilityActionCompat(262144, (String) null);
    collapseAction = new AccessibilityActionCompat(524288, (String) null);
    dismissAction = new AccessibilityActionCompat(1048576, (String) null);
    new AccessibilityActionCompat(2097152, SetTextArguments.class);
    // Read once so that each later entry can choose between the framework's prebuilt constant and
    // a fallback. Below the required level, null is passed and the constructor builds a new
    // AccessibilityAction from the android.R.id value instead.
    int sdk = Build.VERSION.SDK_INT;
    new AccessibilityActionCompat(
        sdk >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN : null,
        android.R.id.accessibilityActionShowOnScreen, null, null, null);
    new AccessibilityActionCompat(
        sdk >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION : null,
        android.R.id.accessibilityActionScrollToPosition, null, null, ScrollToPositionArguments.class);
    scrollUpAction = new AccessibilityActionCompat(
        sdk >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP : null,
        android.R.id.accessibilityActionScrollUp, null, null, null);
    new AccessibilityActionCompat(
        sdk >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT : null,
        android.R.id.accessibilityActionScrollLeft, null, null, null);
    scrollDownAction = new AccessibilityActionCompat(
        sdk >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN : null,
        android.R.id.accessibilityActionScrollDown, null, null, null);
    new AccessibilityActionCompat(
        sdk >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT : null,
        android.R.id.accessibilityActionScrollRight, null, null, null);
    // Page actions need API 29 rather than 23. On older levels they fall back the same way.
    new AccessibilityActionCompat(
        sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null,
        android.R.id.accessibilityActionPageUp, null, null, null);
    new AccessibilityActionCompat(
        sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null,
        android.R.id.accessibilityActionPageDown, null, null, null);
    new AccessibilityActionCompat(
        sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null,
        android.R.id.accessibilityActionPageLeft, null, null, null);
    new AccessibilityActionCompat(
        sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null,
        android.R.id.accessibilityActionPageRight, null, null, null);
    new AccessibilityActionCompat(
        sdk >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK : null,
        android.R.id.accessibilityActionContextClick, null, null, null);
    // Set-progress needs API 24 and carries SetProgressArguments as its argument class.
    setProgressAction = new AccessibilityActionCompat(
        sdk >= 24 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS : null,
        android.R.id.accessibilityActionSetProgress, null, null, SetProgressArguments.class);
    new AccessibilityActionCompat(
        sdk >= 26 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW : null,
        android.R.id.accessibilityActionMoveWindow, null, null, MoveWindowArguments.class);
    new AccessibilityActionCompat(
        sdk >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null,
        android.R.id.accessibilityActionShowTooltip, null, null, null);
    new AccessibilityActionCompat(
        sdk >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null,
        android.R.id.accessibilityActionHideTooltip, null, null, null);
    new AccessibilityActionCompat(
        sdk >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null,
        android.R.id.accessibilityActionPressAndHold, null, null, null);
    new AccessibilityActionCompat(
        sdk >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null,
        android.R.id.accessibilityActionImeEnter, null, null, null);
    new AccessibilityActionCompat(
        sdk >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null,
        android.R.id.accessibilityActionDragStart, null, null, null);
    new AccessibilityActionCompat(
        sdk >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null,
        android.R.id.accessibilityActionDragDrop, null, null, null);
    new AccessibilityActionCompat(
        sdk >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null,
        android.R.id.accessibilityActionDragCancel, null, null, null);
    new AccessibilityActionCompat(
        sdk >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null,
        android.R.id.accessibilityActionShowTextSuggestions, null, null, null);
  }

  /**
   * Builds a new platform action from the id and label, with no command and no argument class.
   */
  public AccessibilityActionCompat(int actionId, String label) {
    this(null, actionId, label, null, null);
  }

  public AccessibilityActionCompat(int id, Class viewClass) {
    this(null, id, null, null, viewClass);
  }

  public AccessibilityActionCompat(
      Object action, int id, String label, AccessibilityViewCommand command, Class viewClass) {
    this.id = id;
    this.command = command;
    // A null action is replaced by new AccessibilityAction(id, label). This is how both short
    // constructors and every below-level fallback get their platform object.
    this.action = action == null ? new AccessibilityNodeInfo.AccessibilityAction(id, label) : action;
    this.viewClass = viewClass;
  }

  /**
   * Reads the wrapped action's id rather than the id field. For an action built on the line above,
   * the two are the same value.
   */
  public final int getId() {
    return ((AccessibilityNodeInfo.AccessibilityAction) action).getId();
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (!(obj instanceof AccessibilityActionCompat)) {
      return false;
    }
    AccessibilityActionCompat other = (AccessibilityActionCompat) obj;
    // Two holders with different ids, commands or argument classes still compare equal when their
    // platform actions are equal.
    if (this.action == null) {
      if (other.action != null) {
        return false;
      }
    } else if (!this.action.equals(other.action)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Hashes the same field that equals compares, which keeps the two consistent.
    return (this.action != null) ? this.action.hashCode() : 0;
  }
}

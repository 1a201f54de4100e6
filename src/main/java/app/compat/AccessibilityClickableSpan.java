/*
 * Turns a click on a text span into an accessibility action performed on the given node. The
 * span's id is attached to the request so the action can name the span.
 */
package app.compat;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Span that forwards clicks as an accessibility action on the wrapped node.
 */
public final class AccessibilityClickableSpan extends ClickableSpan {

  public final int spanId;
  public final AccessibilityNodeInfoCompat helper;
  public final int actionId;

  public AccessibilityClickableSpan(
      int spanId, AccessibilityNodeInfoCompat helper, int actionId) {
    this.spanId = spanId;
    this.helper = helper;
    this.actionId = actionId;
  }

  @Override
  public final void onClick(View widget) {
    // The span id travels in the arguments Bundle. The boolean that performAction returns is
    // discarded.
    Bundle bundle = new Bundle();
    bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID",
        spanId);
    helper.performAction(actionId, bundle);
  }
}

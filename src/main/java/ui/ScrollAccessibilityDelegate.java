/*
 * Supplies accessibility data and scroll actions, with kind choosing the behavior. Kind 0 presents
 * a NestedScrollView as a ScrollView: events carry its scroll position and range, node info lists
 * scroll actions only in directions it can still move, and those actions scroll it by one visible
 * page. Any other kind keeps the default behavior, except that node info for a view hidden from
 * accessibility is cut off from its parent. getScrollRange supplies the scroll limit for all three
 * kind-0 paths.
 */
package ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ScrollView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;
import androidx.core.view.accessibility.AccessibilityRecordCompat;
import androidx.core.widget.NestedScrollView;

public final class ScrollAccessibilityDelegate extends AccessibilityDelegateCompat {
    /**
     * 0 selects the NestedScrollView handling; any other value takes the default branches.
     */
    public final int kind;
    //----------------------------------------------------------------------------------------------
    public ScrollAccessibilityDelegate(int kind) {
        this.kind = kind;
    }
    //----------------------------------------------------------------------------------------------
    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        switch (kind) {
            case 0:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                // Kind 0 casts view, so a delegate of this kind must be set only on a
                // NestedScrollView.
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                accessibilityEvent.setClassName(ScrollView.class.getName());
                // The view counts as scrollable only when its content is taller than the inner
                // area; a range of 0 means everything fits.
                accessibilityEvent.setScrollable(getScrollRange(nestedScrollView) > 0);
                accessibilityEvent.setScrollX(nestedScrollView.getScrollX());
                accessibilityEvent.setScrollY(nestedScrollView.getScrollY());
                // The horizontal maximum is reported as the current scroll x, while the vertical
                // maximum is the full scroll range.
                AccessibilityRecordCompat.setMaxScrollX(accessibilityEvent, nestedScrollView.getScrollX());
                AccessibilityRecordCompat.setMaxScrollY(accessibilityEvent, getScrollRange(nestedScrollView));
                break;
            default:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                break;
        }
    }
    //----------------------------------------------------------------------------------------------
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfoCompat) {
        switch (kind) {
            case 0:
                super.onInitializeAccessibilityNodeInfo(view, nodeInfoCompat);
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                nodeInfoCompat.setClassName(ScrollView.class.getName());
                // A disabled view keeps the ScrollView class name but gets no scrollable flag and
                // no actions.
                if (!nestedScrollView.isEnabled()) {
                    break;
                }
                int scrollRange = getScrollRange(nestedScrollView);
                if (scrollRange > 0) {
                    nodeInfoCompat.setScrollable(true);
                    // Backward and up are offered only when scrolled below the top, and forward
                    // and down only before the end: at scrollY 0 with range 500, only forward and
                    // down are added.
                    if (nestedScrollView.getScrollY() > 0) {
                        nodeInfoCompat.addAction(AccessibilityActionCompat.ACTION_SCROLL_BACKWARD);
                        nodeInfoCompat.addAction(AccessibilityActionCompat.ACTION_SCROLL_UP);
                    }
                    if (nestedScrollView.getScrollY() < scrollRange) {
                        nodeInfoCompat.addAction(AccessibilityActionCompat.ACTION_SCROLL_FORWARD);
                        nodeInfoCompat.addAction(AccessibilityActionCompat.ACTION_SCROLL_DOWN);
                    }
                }
                break;
            default:
                super.onInitializeAccessibilityNodeInfo(view, nodeInfoCompat);
                // A view hidden from accessibility (importance no, or no-hide-descendants) is detached
                // from its parent, with no virtual parent id and no parent view.
                if (view.getImportantForAccessibility() == View.IMPORTANT_FOR_ACCESSIBILITY_NO || view.getImportantForAccessibility() == View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS) {
                    nodeInfoCompat.mParentVirtualDescendantId = -1;
                    nodeInfoCompat.unwrap().setParent(null);
                    break;
                }
                break;
        }
    }
    //----------------------------------------------------------------------------------------------
    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        int target;
        switch (kind) {
            case 0:
                // The base handling runs first; if it consumes the action, true is returned
                // without scrolling.
                if (!super.performAccessibilityAction(view, action, bundle)) {
                    NestedScrollView nestedScrollView = (NestedScrollView) view;
                    if (nestedScrollView.isEnabled()) {
                        int height = nestedScrollView.getHeight();
                        Rect rect = new Rect();
                        // With no transform, the visible on-screen height replaces the full
                        // height, so a partly off-screen view pages by what is shown.
                        if (nestedScrollView.getMatrix().isIdentity() && nestedScrollView.getGlobalVisibleRect(rect)) {
                            height = rect.height();
                        }
                        // The forward and backward scroll actions are handled the same as the
                        // explicit down and up ids.
                        switch (action) {
                            case AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD:
                            case android.R.id.accessibilityActionScrollDown:
                                // Pages forward by the height less the top and bottom padding,
                                // capped at the range: height 800, padding 50 each, scrollY 100
                                // and range 1000 give min(100 + 700, 1000) = 800.
                                target = Math.min(nestedScrollView.getScrollY() + ((height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop()), getScrollRange(nestedScrollView));
                                if (target != nestedScrollView.getScrollY()) {
                                    // The x part, 0 - scrollX, also moves the view back to x 0.
                                    nestedScrollView.smoothScrollBy(0 - nestedScrollView.getScrollX(), target - nestedScrollView.getScrollY());
                                    return true;
                                }
                            // Already at the end, the forward case falls through to default and
                            // returns false, as unknown actions do.
                            default:
                                return false;
                            case AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD:
                            case android.R.id.accessibilityActionScrollUp:
                                // Pages back by the same amount, but not below 0: from scrollY 300
                                // with a 700 px page, the target is 0.
                                target = Math.max(nestedScrollView.getScrollY() - (((height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop())), 0);
                                if (target != nestedScrollView.getScrollY()) {
                                    nestedScrollView.smoothScrollBy(0 - nestedScrollView.getScrollX(), target - nestedScrollView.getScrollY());
                                    return true;
                                }
                                // Already at the top, the break reaches the return false after the
                                // switch.
                                break;
                        }
                        return false;
                    }
                } else {
                    return true;
                }
                break;
            default:
                return super.performAccessibilityAction(view, action, bundle);
        }
        return false;
    }
    //----------------------------------------------------------------------------------------------
    /**
     * How far the content scrolls: the first child's height with its vertical margins, less the
     * view's inner height, and 0 when it fits or there is no child.
     */
    public static int getScrollRange(NestedScrollView nestedScrollView) {
        if (nestedScrollView.getChildCount() == 0) {
            return 0;
        }
        View child = nestedScrollView.getChildAt(0);
        NestedScrollView.LayoutParams params = (NestedScrollView.LayoutParams) child.getLayoutParams();
        // For example, a 1500 px child with 10 px margins in an 800 px view with 50 px padding on
        // each side gives 1520 - 700 = 820.
        int childSize = child.getHeight() + params.topMargin + params.bottomMargin;
        int parentSpace = nestedScrollView.getHeight() - nestedScrollView.getPaddingTop() - nestedScrollView.getPaddingBottom();
        return Math.max(0, childSize - parentSpace);
    }
}

package ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ScrollView;

import androidx.core.view.c_2;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;

import app.compat.NodeInfoCompat;
import app.compat.ScrollEventCompat;

/**
 * kind 0 adapts a NestedScrollView for accessibility. Any other kind keeps default behaviour,
 * apart from the parent handling in node info.
 */
public final class ScrollAccessibilityDelegate extends c_2 {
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
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                // Reporting ScrollView as the class name lets accessibility services treat it as a
                // standard scroll view.
                accessibilityEvent.setClassName(ScrollView.class.getName());
                accessibilityEvent.setScrollable(nestedScrollView.getScrollRange() > 0);
                accessibilityEvent.setScrollX(nestedScrollView.getScrollX());
                accessibilityEvent.setScrollY(nestedScrollView.getScrollY());
                ScrollEventCompat.setScrollOffset(accessibilityEvent, nestedScrollView.getScrollX());
                ScrollEventCompat.setMaxScroll(accessibilityEvent, nestedScrollView.getScrollRange());
                break;
            default:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                break;
        }
    }
    //----------------------------------------------------------------------------------------------
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoCompat nodeInfoCompat) {
        switch (kind) {
            case 0:
                super.onInitializeAccessibilityNodeInfo(view, nodeInfoCompat);
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                nodeInfoCompat.setClassName(ScrollView.class.getName());
                // A disabled view still reports its class but offers no scroll actions.
                if (!nestedScrollView.isEnabled()) {
                    break;
                }
                int scrollRange = nestedScrollView.getScrollRange();
                if (scrollRange > 0) {
                    nodeInfoCompat.setScrollable(true);
                    // Backward actions appear only when not at the top and forward ones only when
                    // not at the bottom, so no action is offered that would do nothing.
                    if (nestedScrollView.getScrollY() > 0) {
                        nodeInfoCompat.addAction(H.j_2.i);
                        nodeInfoCompat.addAction(H.j_2.m);
                    }
                    if (nestedScrollView.getScrollY() < scrollRange) {
                        nodeInfoCompat.addAction(H.j_2.h);
                        nodeInfoCompat.addAction(H.j_2.n);
                    }
                }
                break;
            default:
                super.onInitializeAccessibilityNodeInfo(view, nodeInfoCompat);
                // Unless DrawerLayout.l(view) holds, the node is detached from its parent, with no
                // virtual parent id and no parent view.
                if (!DrawerLayout.l(view)) {
                    nodeInfoCompat.parentVirtualId = -1;
                    nodeInfoCompat.nodeInfo.setParent(null);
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
                // If the superclass already handled the action, that counts as success.
                if (!super.performAccessibilityAction(view, action, bundle)) {
                    NestedScrollView nestedScrollView = (NestedScrollView) view;
                    if (nestedScrollView.isEnabled()) {
                        int height = nestedScrollView.getHeight();
                        Rect rect = new Rect();
                        // The page size uses the on-screen visible height only when the view has
                        // no transform; otherwise it uses the full height.
                        if (nestedScrollView.getMatrix().isIdentity() && nestedScrollView.getGlobalVisibleRect(rect)) {
                            height = rect.height();
                        }
                        // 4096 and 8192 are the forward and backward scroll action ids, handled
                        // the same as the explicit down and up ids.
                        switch (action) {
                            case 4096:
                            case android.R.id.accessibilityActionScrollDown:
                                // One page is the height minus vertical padding, capped at the
                                // scroll range. Example: height 800, padding 20 and 20, scrollY
                                // 100 and range 500 give min(860, 500) = 500.
                                target = Math.min(nestedScrollView.getScrollY() + ((height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop()), nestedScrollView.getScrollRange());
                                // When already at the bottom, this case falls through to default
                                // and reports false.
                                if (target != nestedScrollView.getScrollY()) {
                                    // Scrolls vertically and brings the horizontal offset back to
                                    // 0.
                                    nestedScrollView.n(0 - nestedScrollView.getScrollX(), target - nestedScrollView.getScrollY(), true);
                                    return true;
                                }
                            default:
                                return false;
                            case 8192:
                            case android.R.id.accessibilityActionScrollUp:
                                // Same page size backwards, floored at 0.
                                target = Math.max(nestedScrollView.getScrollY() - (((height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop())), 0);
                                if (target != nestedScrollView.getScrollY()) {
                                    nestedScrollView.n(0 - nestedScrollView.getScrollX(), target - nestedScrollView.getScrollY(), true);
                                    return true;
                                }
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
}

package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompatPiecesTest {
    @Test
    public void actionsReportTheirPlatformIdsAndCompareByAction() {
        assertEquals(AccessibilityAction.ACTION_SCROLL_FORWARD.getId(), AccessibilityActionCompat.scrollForwardAction.getId());
        assertEquals(android.R.id.accessibilityActionScrollDown, AccessibilityActionCompat.scrollDownAction.getId());
        AccessibilityActionCompat wrapped = new AccessibilityActionCompat(AccessibilityAction.ACTION_SCROLL_FORWARD, 0, null, null, null);
        assertEquals(AccessibilityActionCompat.scrollForwardAction, wrapped);
        assertEquals(AccessibilityActionCompat.scrollForwardAction.hashCode(), wrapped.hashCode());
        assertNotEquals(AccessibilityActionCompat.scrollBackwardAction, wrapped);
    }
}

/*
 * Checks three small UI pieces. ScrollAccessibilityDelegate adds page scroll actions to a
 * NestedScrollView. AutoScrollListener scrolls a list while a touch is held near one of its edges.
 * ContentReceiver handles pasted clip content. The idle helpers advance the main looper in 16 ms
 * frames and can draw a root view each frame, which smooth scrolls need in order to move.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Selection;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import app.compat.AccessibilityActionCompat;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UiPiecesTest {
    static void idle(long millis) {
        idle(millis, null);
    }

    /** Runs frames of 16 ms; a given root is drawn in each, as a window would, so smooth scrolls advance. */
    static void idle(long millis, View root) {
        // One bitmap sized to the root is reused for every frame; the root must already be laid
        // out, since Bitmap.createBitmap rejects a zero width or height.
        Canvas canvas = root == null ? null : new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // For 500 ms this runs 32 frames, at t = 0, 16, …, 496, which is 512 ms of looper time.
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (root != null) {
                root.draw(canvas);
            }
        }
    }

    static boolean offers(View view, AccessibilityAction action) {
        return view.createAccessibilityNodeInfo().getActionList().contains(action);
    }

    static int perform(View view, View root, AccessibilityActionCompat action) {
        // The action must be accepted; 500 ms of frames then let the smooth scroll finish before
        // scrollY is read.
        assertTrue(view.performAccessibilityAction(action.getId(), null));
        idle(500, root);
        return view.getScrollY();
    }

    @Test
    public void scrollDelegateOffersAndPerformsPageScrolls() {
        NestedScrollView scroll = new NestedScrollView(RuntimeEnvironment.getApplication());
        View content = new View(scroll.getContext());
        content.setMinimumHeight(1000); // a scroll view measures its child unbounded
        // Content 1000 high in a 300-high viewport gives a largest scroll of 700.
        scroll.addView(content, new FrameLayout.LayoutParams(100, 1000));
        FrameLayout root = new FrameLayout(scroll.getContext());
        root.addView(scroll, new FrameLayout.LayoutParams(100, 300));
        // The views are not in a window, so they are measured and laid out by hand.
        root.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 100, 300);
        ViewCompat.setAccessibilityDelegate(scroll, new ScrollAccessibilityDelegate(0));
        assertTrue(scroll.createAccessibilityNodeInfo().isScrollable());
        assertTrue(offers(scroll, AccessibilityAction.ACTION_SCROLL_FORWARD));
        // At the top, backward is neither offered nor performed.
        assertFalse(offers(scroll, AccessibilityAction.ACTION_SCROLL_BACKWARD));
        assertFalse(scroll.performAccessibilityAction(AccessibilityActionCompat.scrollBackwardAction.getId(), null));

        // Each page is one viewport, 300 px: forward goes to 300 and down to 600. The next forward
        // would reach 900 but stops at 700 (1000 − 300), and up then goes back to 400.
        assertEquals(300, perform(scroll, root, AccessibilityActionCompat.scrollForwardAction));
        assertTrue(offers(scroll, AccessibilityAction.ACTION_SCROLL_BACKWARD));
        assertEquals(600, perform(scroll, root, AccessibilityActionCompat.scrollDownAction));
        // The last page stops at the end of the content, where forward is no longer offered.
        assertEquals(700, perform(scroll, root, AccessibilityActionCompat.scrollForwardAction));
        assertFalse(offers(scroll, AccessibilityAction.ACTION_SCROLL_FORWARD));
        assertFalse(scroll.performAccessibilityAction(AccessibilityActionCompat.scrollForwardAction.getId(), null));
        assertEquals(400, perform(scroll, root, AccessibilityActionCompat.scrollUpAction));
    }

    @Test
    public void autoScrollScrollsAListHeldNearAnEdgeUntilReleased() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = new ListView(activity);
        // A hundred rows make the list far taller than its 300 px window, so there is room to
        // scroll.
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Collections.nCopies(100, "item")));
        activity.setContentView(list, new ViewGroup.LayoutParams(300, 300));
        idle(100);
        AutoScrollListener listener = new AutoScrollListener(list);
        // The listener is enabled before any touch reaches it.
        listener.enabled = true;
        list.setOnTouchListener(listener);

        // A touch held 5 px above the bottom edge scrolls the list forward.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150, list.getHeight() - 5, 0));
        idle(700);
        int scrolledTo = list.getFirstVisiblePosition();
        assertTrue("first visible " + scrolledTo, scrolledTo > 0);
        // After release the listener goes inactive, and an unchanged first row 300 ms later shows
        // that scrolling has stopped.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 150, list.getHeight() - 5, 0));
        idle(600);
        assertFalse(listener.active);
        int stoppedAt = list.getFirstVisiblePosition();
        idle(300);
        assertEquals(stoppedAt, list.getFirstVisiblePosition());

        // Holding 5 px below the top edge scrolls back toward the start.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150, 5, 0));
        idle(700);
        assertTrue(list.getFirstVisiblePosition() < stoppedAt);
    }

    @Test
    public void contentReceiverPastesClipItemsOverTheSelection() {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        edit.setText("hello world");
        // The selection runs from 11 back to 6, covering "world".
        Selection.setSelection(edit.getText(), 11, 6);
        ClipData clip = ClipData.newPlainText("label", "a");
        clip.addItem(new ClipData.Item("b"));
        ContentInfoCompat fromIme = new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD).build();
        // Content from the input method is returned unconsumed and the text stays the same.
        // Clipboard content is consumed (null is returned) and replaces the selection with the
        // items joined by a newline.
        assertSame(fromIme, new ContentReceiver().onReceiveContent(edit, fromIme));
        assertEquals("hello world", edit.getText().toString());
        assertNull(new ContentReceiver().onReceiveContent(edit, new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_CLIPBOARD).build()));
        assertEquals("hello a\nb", edit.getText().toString());
    }
}

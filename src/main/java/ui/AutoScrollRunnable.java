package ui;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;

import androidx.core.view.ViewCompat;

/**
 * One frame of AutoScrollListener's scroll. It scrolls the list by the step its ScrollState gives
 * and posts itself for the next frame, until the scroll has stopped or the list can scroll no
 * further.
 */
public final class AutoScrollRunnable implements Runnable {
    public final AutoScrollListener listener;

    public AutoScrollRunnable(AutoScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        AutoScrollListener helper = listener;
        if (!helper.active) {
            return;
        }
        ScrollState state = helper.state;
        if (helper.scrolling) {
            helper.scrolling = false;
            state.start(AnimationUtils.currentAnimationTimeMillis());
        }
        if (state.isFinished(AnimationUtils.currentAnimationTimeMillis()) || !helper.canScroll()) {
            helper.active = false;
            return;
        }
        // The first frame of a press cancels the list's own touch handling of that gesture.
        if (helper.pressed) {
            helper.pressed = false;
            long now = SystemClock.uptimeMillis();
            MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
            helper.listView.onTouchEvent(cancel);
            cancel.recycle();
        }
        helper.listView.scrollListBy(state.stepY(AnimationUtils.currentAnimationTimeMillis()));
        ViewCompat.postOnAnimation(helper.view, this);
    }
}

/*
 * Scrolls a ListView automatically while a touch stays near one of its edges. onTouch passes each
 * event to handleTouch, which turns the touch position into a per-axis speed with computeDelta and
 * stores it in the shared ScrollState. On the first event that can scroll, it marks the gesture
 * active and starts an AutoScrollRunnable. Up and cancel go to onRelease. onTouch always returns
 * false, so the list still gets every event, and nothing happens until enabled is set to true.
 */
package ui;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import androidx.core.view.ViewCompat;

public final class AutoScrollListener implements View.OnTouchListener {
    /**
     * Copied into activationDelay, so auto-scroll starts one system tap timeout after activation.
     */
    public static final int tapTimeout = ViewConfiguration.getTapTimeout();
    public AutoScrollRunnable scrollRunnable;
    public boolean pending;
    public boolean active;
    public boolean pressed;
    public boolean scrolling;
    public final View view;
    public final ListView listView;
    public final ScrollState state;
    public final AccelerateInterpolator interpolator = new AccelerateInterpolator();
    /**
     * Each per-axis array uses index 0 for x and 1 for y; relativeVelocity is the edge zone as a
     * fraction of the view size, set to 0.2 below.
     */
    public final float[] relativeVelocity = new float[]{0.0f, 0.0f};
    /**
     * Upper bound on the edge zone in pixels; MAX_VALUE leaves the 20 percent zone unbounded.
     */
    public final float[] maxVelocityScale = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
    public final float[] acceleration = new float[]{0.0f, 0.0f};
    public final float[] minVelocity = new float[]{0.0f, 0.0f};
    public final float[] maxVelocity = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
    public final int activationDelay;
    public boolean enabled;
    public final int edgeType;
    //----------------------------------------------------------------------------------------------
    public AutoScrollListener(ListView listView) {
        ScrollState scrollState = new ScrollState();
        scrollState.startTime = Long.MIN_VALUE;
        scrollState.lastTime = -1L;
        scrollState.elapsed = 0L;
        this.state = scrollState;
        this.view = listView;
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Speeds are in pixels per millisecond: 1575 dp per second is converted to pixels, rounded
        // and divided by 1000. At density 2.0 that gives 3150 px/s, or 3.15 px/ms, and the 315
        // dp/s minimum gives 0.63 px/ms.
        this.maxVelocity[1] = ((int) ((1575.0f * density) + 0.5f)) / 1000.0f;
        this.maxVelocity[0] = ((int) ((1575.0f * density) + 0.5f)) / 1000.0f;
        this.minVelocity[1] = ((int) ((density * 315.0f) + 0.5f)) / 1000.0f;
        this.minVelocity[0] = ((int) ((315.0f * density) + 0.5f)) / 1000.0f;
        // With edge type 1, a touch past the view edge counts as full speed, but only once the
        // gesture is active; see computeEdgeRatio.
        this.edgeType = 1;
        this.maxVelocityScale[0] = Float.MAX_VALUE;
        this.maxVelocityScale[1] = Float.MAX_VALUE;
        this.relativeVelocity[0] = 0.2f;
        this.relativeVelocity[1] = 0.2f;
        // acceleration times the target view size gives the speed at full edge depth, before
        // clamping.
        this.acceleration[0] = 0.001f;
        this.acceleration[1] = 0.001f;
        this.activationDelay = tapTimeout;
        // maxDuration caps the elapsed time that onRelease records, here at 500 ms.
        this.state.scrollDelay = 500;
        this.state.maxDuration = 500;
        this.listView = listView;
    }
    //----------------------------------------------------------------------------------------------
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        handleTouch(view, motionEvent);
        return false;
    }
    //----------------------------------------------------------------------------------------------
    public static float clamp(float value, float min, float max) {
        if (value > max) {
            return max;
        }
        return value < min ? min : value;
    }
    //----------------------------------------------------------------------------------------------
    public final float computeEdgeRatio(float distance, float edgeSize) {
        float ratio = 0.0f;
        // A zero-size zone means no edge scrolling, and returning here also avoids dividing by
        // zero.
        if (edgeSize == 0.0f) {
            return 0.0f;
        }
        int type = this.edgeType;
        // Type 2 reacts only outside the view: a negative distance gives its overshoot over
        // edgeSize, so -50 over 100 is 0.5, and any other unknown type returns 0.
        if (type != 0 && type != 1) {
            if (type != 2) {
                return 0.0f;
            }
            if (distance < 0.0f) {
                return distance / (-edgeSize);
            }
            return 0.0f;
        }
        if (distance < edgeSize) {
            if (distance >= 0.0f) {
                ratio = 1.0f - (distance / edgeSize);
            } else if (this.active && type == 1) {
                ratio = 1.0f;
            }
            return ratio;
        }
        return 0.0f;
    }
    //----------------------------------------------------------------------------------------------
    public final float computeDelta(float position, float viewSize, float targetSize, int axis) {
        float relative = this.relativeVelocity[axis];
        float maxEdge = this.maxVelocityScale[axis];
        float edgeSize = clamp(relative * viewSize, 0.0f, maxEdge);
        float edgeRatio = computeEdgeRatio(position, edgeSize);
        float interpolated = 0.0f;
        // Subtracting the near-edge ratio from the far-edge ratio makes the far edge push positive
        // and the near edge negative.
        float value = computeEdgeRatio(viewSize - position, edgeSize) - edgeRatio;
        if (value < 0.0f) {
            // AccelerateInterpolator squares its input by default, so 0.5 becomes 0.25; it is
            // given only the magnitude, and the sign is put back outside.
            interpolated = -this.interpolator.getInterpolation(-value);
            interpolated = clamp(interpolated, -1.0f, 1.0f);
        } else if (value > 0.0f) {
            interpolated = this.interpolator.getInterpolation(value);
            interpolated = clamp(interpolated, -1.0f, 1.0f);
        }
        if (interpolated == 0.0f) {
            return 0.0f;
        }
        float accelerationValue = this.acceleration[axis];
        float minValue = this.minVelocity[axis];
        float maxValue = this.maxVelocity[axis];
        // Continuing the example with a 1000 px target: 0.001 * 1000 = 1, and 0.25 * 1 = 0.25
        // px/ms, which is below the minimum and so is raised to minVelocity, 0.63 at density 2.
        float scaled = accelerationValue * targetSize;
        // The magnitude is clamped and then the sign is restored, so minVelocity is a floor on
        // speed in both directions.
        return interpolated > 0.0f ? clamp(interpolated * scaled, minValue, maxValue) : -clamp((-interpolated) * scaled, minValue, maxValue);
    }
    //----------------------------------------------------------------------------------------------
    public final boolean handleTouch(View view, MotionEvent motionEvent) {
        if (!this.enabled) {
            return false;
        }
        // Only down, up, move and cancel are handled. Every other action is ignored.
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
                onRelease();
                return false;
            }
            if (actionMasked != MotionEvent.ACTION_MOVE) {
                return false;
            }
        } else {
            // A new press clears pending, so the first start in this gesture waits for
            // activationDelay.
            this.pressed = true;
            this.pending = false;
        }
        // The zone is measured on the view that received the event, while the speed scales with
        // the size of the view passed to the constructor.
        float deltaX = computeDelta(motionEvent.getX(), view.getWidth(), this.view.getWidth(), 0);
        float deltaY = computeDelta(motionEvent.getY(), view.getHeight(), this.view.getHeight(), 1);
        ScrollState scrollState = this.state;
        scrollState.deltaX = deltaX;
        scrollState.deltaY = deltaY;
        // Starts at most once while active, and only if the list can move in the direction of
        // deltaY; canScroll ignores deltaX, so horizontal speed alone never starts it.
        if (!this.active && canScroll()) {
            if (this.scrollRunnable == null) {
                this.scrollRunnable = new AutoScrollRunnable(this);
            }
            this.active = true;
            this.scrolling = true;
            // When nothing is pending and activationDelay is positive, the runnable is posted for
            // the next animation frame after that delay. Otherwise it runs at once.
            if (!this.pending && this.activationDelay > 0) {
                View target = this.view;
                AutoScrollRunnable runnable = this.scrollRunnable;
                ViewCompat.postOnAnimationDelayed(target, runnable, this.activationDelay);
            } else {
                this.scrollRunnable.run();
            }
            // pending stays true until the next down, so a restart in the same gesture runs at
            // once without the delay.
            this.pending = true;
        }
        return false;
    }
    //----------------------------------------------------------------------------------------------
    public final void onRelease() {
        if (this.scrolling) {
            this.active = false;
            return;
        }
        ScrollState scrollState = this.state;
        long now = AnimationUtils.currentAnimationTimeMillis();
        int elapsed = (int) (now - scrollState.startTime);
        int maxDuration = scrollState.maxDuration;
        // The elapsed time since startTime is kept between 0 and maxDuration: with maxDuration
        // 500, 800 ms gives 500 and a negative value gives 0.
        scrollState.elapsedClamped = elapsed > maxDuration ? maxDuration : elapsed < 0 ? 0 : elapsed;
        scrollState.currentDelta = scrollState.computeStep(now);
        scrollState.lastTime = now;
    }
    //----------------------------------------------------------------------------------------------
    public final boolean canScroll() {
        ScrollState scrollState = this.state;
        // deltaY divided by its absolute value gives +1 or -1; when deltaY is 0 the result is NaN,
        // which casts to int 0, so no direction means no scroll.
        int direction = (int) (scrollState.deltaY / Math.abs(scrollState.deltaY));
        boolean result = false;
        if (direction != 0) {
            ListView listView = this.listView;
            int count = listView.getCount();
            if (count == 0) {
                return false;
            }
            int childCount = listView.getChildCount();
            int firstVisiblePosition = listView.getFirstVisiblePosition();
            if (direction > 0) {
                // Down is possible if items remain past the last visible child, or if that child's
                // bottom sticks out below the list.
                if (firstVisiblePosition + childCount < count || listView.getChildAt(childCount - 1).getBottom() > listView.getHeight()) {
                    result = true;
                }
                return result;
            }
            if (direction < 0) {
                // Up is possible if the first visible item is not item 0, or if the first child's
                // top is clipped above the list.
                if (firstVisiblePosition > 0 || listView.getChildAt(0).getTop() < 0) {
                    result = true;
                }
                return result;
            }
        }
        return false;
    }
}

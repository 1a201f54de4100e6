package ui;

/**
 * Timing of one auto-scroll: the speed ramps up over scrollDelay ms from startTime, and once
 * stopped at lastTime (-1 while running) ramps down over elapsedClamped ms. deltaX and deltaY are
 * the target velocities in pixels per ms; elapsed is the time of the last computed step.
 */
public final class ScrollState {
    public long startTime;
    public long lastTime;
    public long elapsed;
    public int scrollDelay;
    public int maxDuration;
    public int elapsedClamped;
    public float deltaX;
    public float deltaY;
    /** The ramp value when the scroll was asked to stop; 0.5 is full speed. */
    public float currentDelta;

    /**
     * The ramp at time now: rises from 0 to 0.5 over scrollDelay, then after a stop goes on from
     * 1 - currentDelta to 1 over elapsedClamped. stepY turns it into a speed factor.
     */
    public float computeStep(long now) {
        if (now < startTime) {
            return 0.0f;
        }
        if (lastTime < 0 || now < lastTime) {
            return 0.5f * AutoScrollListener.clamp((now - startTime) / (float) scrollDelay, 0.0f, 1.0f);
        }
        return (1.0f - currentDelta) + currentDelta * AutoScrollListener.clamp((now - lastTime) / (float) elapsedClamped, 0.0f, 1.0f);
    }

    public void start(long now) {
        startTime = now;
        lastTime = -1L;
        elapsed = now;
        currentDelta = 0.5f;
    }

    public boolean isFinished(long now) {
        return lastTime > 0 && now > lastTime + elapsedClamped;
    }

    /** Pixels to scroll down since the last step: the target speed times the ramp's speed factor. */
    public int stepY(long now) {
        float value = computeStep(now);
        float speed = -4.0f * value * value + 4.0f * value;
        long passed = now - elapsed;
        elapsed = now;
        return (int) (passed * speed * deltaY);
    }
}

/*
 * Wraps a Runnable as a Choreographer frame callback; each doFrame call runs it once and ignores
 * the frame time.
 */
package app.asset;

import android.view.Choreographer;

public final class FrameCallbackAdapter implements Choreographer.FrameCallback {

    public final Runnable runnable;

    public FrameCallbackAdapter(Runnable runnable) {

        this.runnable = runnable;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        runnable.run();
    }
}

/*
 * Carries one onResult call to be run later, such as on an Executor, delivering the stored
 * position and payload. kind decides how target is read: 0 means an AssetLoader whose callback
 * field receives the call, and any other value means target is itself the LoadCallback. A target
 * of the other type throws ClassCastException when run.
 */
package app.asset;

import java.io.Serializable;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int position;
    public final Object payload;

    public TaskRunnable(Object target, int position, Serializable payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
        this.payload = payload;
    }

    @Override
    public void run() {
        // kind 0: target is an AssetLoader, otherwise it is a LoadCallback
        switch (kind) {
            case 0:
                ((AssetLoader) target).callback.onResult(position, payload);
                return;
            default:
                ((LoadCallback) target).onResult(position, payload);
        }
    }
}

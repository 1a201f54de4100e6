package y;

import app.listeners.ProgressAnimationDrawable;

/**
 * Runnable that ProgressAnimationDrawable posts to the viewer's main handler, so that the progress
 * views change on the main thread. Kind 1 is posted for an AlpwActivityWpsbg, kind 3 for a
 * FlapFragmentWpsbg; both hand the percentage to the drawable, whose mode picks the target.
 */
public final class n_2 implements Runnable {
    public final int progress;
    public final ProgressAnimationDrawable drawable;

    public n_2(int progress, int kind, ProgressAnimationDrawable drawable) {
        this.progress = progress;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        this.drawable.updateProgress(this.progress);
    }
}

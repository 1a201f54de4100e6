package app.listeners;

/**
 * Runnable that ProgressAnimationDrawable posts to the viewer's main handler, so that the progress
 * views change on the main thread. It hands the percentage to the drawable, whose mode picks the
 * AlpwActivityWpsbg or FlapFragmentWpsbg it updates.
 */
public final class ProgressUpdateRunnable implements Runnable {
    public final int progress;
    public final ProgressAnimationDrawable drawable;

    public ProgressUpdateRunnable(int progress, ProgressAnimationDrawable drawable) {
        this.progress = progress;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        this.drawable.updateProgress(this.progress);
    }
}

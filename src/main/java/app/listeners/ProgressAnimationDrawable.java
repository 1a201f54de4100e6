/*
 * Animation drawable that turns level changes into a percentage shown by either the wallpaper
 * activity (mode 0) or the wallpaper fragment (any other mode). onLevelChange converts the level
 * to a percent and posts a ProgressUpdateRunnable, carrying that percent and this drawable, to the
 * target's mainHandler, so the UI step runs on that handler's thread. updateProgress writes the
 * target's progress text. At 100 or more it also hides both progress views and sets the target's
 * ready flag.
 */
package app.listeners;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import best.hd.wallpapers.beautiful.model.activity.AlpwActivityWpsbg;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentWpsbg;

public final class ProgressAnimationDrawable extends AnimationDrawable {

    public static final int DEFAULT_MODE = 0;

    public final int mode;
    /**
     * target is cast according to mode. It must be an AlpwActivityWpsbg for mode 0 and a
     * FlapFragmentWpsbg otherwise, or a ClassCastException follows.
     */
    public final Object target;

    public ProgressAnimationDrawable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public final void updateProgress(int progress) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                AlpwActivityWpsbg activity = (AlpwActivityWpsbg) target;
                // The percent sign is written before the number, so 42 shows as %42.
                activity.binding.progressText.setText("%" + progress);
                if (progress >= 100) {
                    activity.binding.progressText.setVisibility(View.GONE);
                    activity.binding.progressView.setVisibility(View.GONE);
                    activity.imageRequested = true;
                }
                break;
            default:
                FlapFragmentWpsbg fragment = (FlapFragmentWpsbg) target;
                fragment.binding.progressText.setText("%" + progress);
                if (progress >= 100) {
                    fragment.binding.progressText.setVisibility(View.GONE);
                    fragment.binding.progressView.setVisibility(View.GONE);
                    fragment.ready = true;
                }
                break;
        }
    }

    @Override
    public final boolean onLevelChange(int level) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                ((AlpwActivityWpsbg) target).mainHandler.post(new ProgressUpdateRunnable((int) (level / 100f), this));
                break;
            default:
                ((FlapFragmentWpsbg) target).mainHandler.post(new ProgressUpdateRunnable((int) (level / 100f), this));
                break;
        }
        // The superclass still decides the return value, which tells the caller whether the
        // drawable changed.
        return super.onLevelChange(level);
    }
}

/*
 * Animation drawable that serves as a loading indicator and hides a given progress bar and image
 * view once its level reaches the maximum. Its owner raises the level as loading advances. In
 * WallpaperAdapter it is the progress-bar image of each row's Drawee hierarchy.
 */
package app.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

public final class LoadingDrawable extends AnimationDrawable {
    public final int mode;
    public final ImageView imageView;
    public final ProgressBar progressBar;

    public LoadingDrawable(ProgressBar progressBar, ImageView imageView, int mode) {
        this.mode = mode;
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    @Override
    public final boolean onLevelChange(int level) {
        ImageView imageView = this.imageView;
        ProgressBar progressBar = this.progressBar;
        // Every branch still forwards the level to AnimationDrawable, so frame selection keeps
        // working after the views are hidden.
        switch (this.mode) {
            case 0:
                // Drawable levels run from 0 to 10000, so 10000 means full progress.
                if (level >= 10000) {
                    progressBar.setVisibility(View.GONE);
                    imageView.setVisibility(View.GONE);
                }
                return super.onLevelChange(level);
            default:
                if (level >= 10000) {
                    progressBar.setVisibility(View.GONE);
                    imageView.setVisibility(View.GONE);
                }
                return super.onLevelChange(level);
        }
    }
}

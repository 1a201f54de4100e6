/*
 * Applies a boolean to a view, chosen by mode. Mode 0 sets the favorite button's selected state in
 * the wallpaper activity, and mode 1 does the same in the wallpaper fragment. Any other mode
 * treats the target as a View for the keyboard. WpsbgTaskRunnable posts mode 0 with the result of
 * a favorite lookup, so the button shows whether the current file is a favorite.
 */
package app.listeners;

import android.view.View;

import best.hd.wallpapers.beautiful.model.activity.AlpwActivityWpsbg;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentWpsbg;

import com.google.android.material.internal.ViewUtils;

public final class ViewStateRunnable implements Runnable {

    public final int mode;
    public final boolean selected;
    /**
     * The type of target depends on mode: AlpwActivityWpsbg for 0, FlapFragmentWpsbg for 1 and
     * View otherwise. A mismatch throws a ClassCastException.
     */
    public final Object target;

    public ViewStateRunnable(int mode, Object target, boolean selected) {
        this.mode = mode;
        this.target = target;
        this.selected = selected;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        boolean selected = this.selected;
        Object target = this.target;
        switch (mode) {
            case 0:
                AlpwActivityWpsbg activity = (AlpwActivityWpsbg) target;
                activity.binding.favoriteButton.setSelected(selected);
                break;
            case 1:
                FlapFragmentWpsbg fragment = (FlapFragmentWpsbg) target;
                fragment.binding.favoriteButton.setSelected(selected);
                break;
            default:
                // Any other mode shows the soft keyboard for the View; selected then tells whether
                // the window insets controller is used.
                ViewUtils.showKeyboard((View) target, selected);
                break;
        }
    }
}

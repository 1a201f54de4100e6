package androidx.activity;

import app.listeners.ViewStateRunnable;

import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentWpsbg;

/**
 * Kind 8: run off the main thread by FlapFragmentWpsbg. It looks up whether the shown wallpaper
 * is a favourite and posts the favourite button's state to the main thread.
 */
public final class d_2 implements Runnable {
    public final Object target;

    public d_2(Object target, int kind) {
        this.target = target;
    }

    @Override
    public final void run() {
        FlapFragmentWpsbg fragment = (FlapFragmentWpsbg) this.target;
        boolean favorite = fragment.viewModel.isFavorite(fragment.fileName);
        fragment.mainHandler.post(new ViewStateRunnable(1, fragment, favorite));
    }
}

package app.listeners;

import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentWpsbg;

/**
 * Run off the main thread by FlapFragmentWpsbg. It looks up whether the shown wallpaper is a
 * favourite and posts the favourite button's state to the main thread.
 */
public final class FavoriteLookupRunnable implements Runnable {
    public final FlapFragmentWpsbg fragment;

    public FavoriteLookupRunnable(FlapFragmentWpsbg fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        boolean favorite = fragment.viewModel.isFavorite(fragment.fileName);
        fragment.mainHandler.post(new ViewStateRunnable(1, fragment, favorite));
    }
}

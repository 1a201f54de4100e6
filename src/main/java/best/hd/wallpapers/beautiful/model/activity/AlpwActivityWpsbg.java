package best.hd.wallpapers.beautiful.model.activity;

import app.databinding.WallpaperDetailBinding;

import app.store.FavoriteViewModel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import best.hd.wallpapers.beautiful.R;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentWpsbg;

/**
 * Full-screen viewer of one wallpaper, opened with the extras "filename", "position" and
 * "fragmentID". The viewer itself is the FlapFragmentWpsbg it hosts. The other members serve the
 * screen-level handlers (ClickDispatcher kind 1 and the Wpsbg runnables and subscribers); nothing
 * in the app creates a kind 1 dispatcher, so binding and viewModel stay unset.
 */
public class AlpwActivityWpsbg extends AlpwActivityMain {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public FlapFragmentWpsbg fragment;
    public WallpaperDetailBinding binding;
    public FavoriteViewModel viewModel;
    public String fileName;
    public int position;
    public int fragmentId;
    public boolean permissionRequested = false;
    public boolean imageRequested = false;
    public boolean imageLoaded = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alpcw_activity_wpsbg);
        Intent intent = getIntent();
        fileName = intent.getStringExtra("filename");
        position = intent.getIntExtra("position", -1);
        fragmentId = intent.getIntExtra("fragmentID", -1);
        fragment = new FlapFragmentWpsbg();
        fragment.fileName = fileName;
        fragment.position = position;
        fragment.fragmentId = fragmentId;
        // replace, so a fragment restored without these values is not kept
        getSupportFragmentManager().beginTransaction().replace(R.id.wpsbg_container, fragment).commit();
    }

    /**
     * The storage permission is asked for on this activity, so its answer goes on to the viewer.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * A save has ended: the viewer's save button comes back.
     */
    public final void showPreview() {
        fragment.endAction();
    }

    /**
     * Setting the wallpaper has ended: the viewer's set button comes back.
     */
    public final void showErrorView() {
        fragment.endWallpaperAction();
    }

    /**
     * Saves the shown wallpaper to the public Pictures directory through the viewer.
     */
    public final void saveImageToGallery(AlpwActivityWpsbg activity) {
        fragment.saveImageToGallery(activity);
    }
}

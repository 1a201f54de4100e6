package best.hd.wallpapers.beautiful.model.activity;

import app.databinding.WallpaperDetailBinding;

import app.listeners.SaveImageSubscriber;
import app.listeners.WpsbgErrorRunnable;

import app.store.FavoriteViewModel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import best.hd.wallpapers.beautiful.R;
import best.hd.wallpapers.beautiful.model.AlpcwUtil;
import best.hd.wallpapers.beautiful.model.AppConstants;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentWpsbg;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;

/**
 * Full-screen viewer of one wallpaper, opened with the extras "filename", "position" and
 * "fragmentID". The viewer itself is the FlapFragmentWpsbg it hosts. The other members serve the
 * screen-level handlers (ClickDispatcher kind 1 and the Wpsbg runnables and subscribers), which
 * work on binding once it is set.
 */
public class AlpwActivityWpsbg extends AlpwActivityMain {
    public static int noFlag;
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
     * A save has ended: the save button comes back.
     */
    public final void showPreview() {
        binding.saveButton.setVisibility(View.VISIBLE);
        binding.saveProgress.setVisibility(View.GONE);
    }

    /**
     * Setting the wallpaper has ended: the set button comes back and the progress view goes.
     */
    public final void showErrorView() {
        binding.setButton.setVisibility(View.VISIBLE);
        binding.progressView.setVisibility(View.GONE);
    }

    /**
     * Fetches the full-size image and writes it to the public Pictures directory as fileName plus
     * ".jpg"; SaveImageSubscriber mode 0 reports back. A failure before the fetch posts the
     * failure message.
     */
    public final void saveImageToGallery(AlpwActivityWpsbg activity) {
        try {
            binding.saveButton.setVisibility(View.GONE);
            binding.saveProgress.setVisibility(View.VISIBLE);
            String directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
            new File(directory).mkdirs();
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(AlpcwUtil.getInstance().npwUntieName(activity, "big/" + fileName, AppConstants.pendingCount))).build();
            Fresco.getImagePipeline().fetchDecodedImage(request, activity).subscribe(new SaveImageSubscriber(activity, activity, directory, fileName + ".jpg", 0), CallerThreadExecutor.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
            mainHandler.post(new WpsbgErrorRunnable(activity, activity, 1));
        }
    }
}

/*
 * Shows a single wallpaper in a detail view and saves its large version to the public Pictures
 * directory. onCreateView inflates the binding and gives the photo view a progress drawable with
 * center-inside scaling. onResume does one-time setup behind `initialized`: the view model, the
 * binding's url and click listener, and a background favorite lookup. It then replaces the banner
 * on every resume. saveImageToGallery copies the image from Fresco's disk cache when it is there,
 * or else hands a pipeline fetch to SaveImageSubscriber. Outcomes are reported by posting
 * WallpaperMessageTask to the main-thread handler, and a granted permission for request code 0
 * runs the save.
 */
package best.hd.wallpapers.beautiful.model.activity.falp;

import app.databinding.WallpaperDetailBinding;

import app.listeners.ClickDispatcher;
import app.listeners.DialogActionListener;
import app.listeners.DialogDismissListener;
import app.listeners.FavoriteLookupRunnable;
import app.listeners.ProgressAnimationDrawable;
import app.listeners.SaveImageSubscriber;

import app.store.FavoriteViewModel;
import app.store.ViewModelFactory;

import app.task.WallpaperMessageTask;

import cache.ImageCacheProvider;

import ads.BannerAdHolder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import best.hd.wallpapers.beautiful.model.AlpcwUtil;
import best.hd.wallpapers.beautiful.model.AppConstants;

import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.gms.ads.BaseAdView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FlapFragmentWpsbg extends Fragment {

    public static final int DEFAULT_INDEX = 0;
    public int position = -1;
    public int fragmentId = -1;
    /**
     * Bound to the main looper, so posted message tasks run on the UI thread whichever thread the
     * save code runs on.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public BannerAdHolder bannerAdHolder;
    public WallpaperDetailBinding binding;
    public FavoriteViewModel viewModel;
    /**
     * Used both as the binding's url and as the base name of the saved file and of the "big/"
     * request path; empty until assigned.
     */
    public String fileName = "";
    public boolean busy = false;
    public boolean saveRequested = false;
    public boolean loadStarted = false;
    /**
     * Keeps the setup block in onResume to a single run per instance, even when no activity was
     * available for the view model.
     */
    public boolean initialized = false;
    public boolean ready = false;
    /**
     * Installed on the binding as its click listener in onResume.
     */
    public final ClickDispatcher clickDispatcher = new ClickDispatcher(this, 6);

    public FlapFragmentWpsbg() {
    }

    /**
     * The body is empty and super is not called, so this fragment adds nothing to the saved
     * bundle.
     */
    @Override
    public final void onSaveInstanceState(@NonNull Bundle bundle) {
    }

    /**
     * Reverses the button/progress swap made at the start of saveImageToGallery.
     */
    public final void endAction() {
        binding.saveButton.setVisibility(View.VISIBLE);
        binding.saveProgress.setVisibility(View.GONE);
    }

    public final void showFavoriteButton() {
        binding.favoriteButton.setVisibility(View.VISIBLE);
        binding.favoriteProgress.setVisibility(View.GONE);
    }

    public final void endWallpaperAction() {
        binding.setButton.setVisibility(View.VISIBLE);
        binding.progressView.setVisibility(View.GONE);
    }

    /**
     * Writes the large image for the current fileName to Pictures/<fileName>.jpg; the view must
     * already exist, because binding is used unchecked. For example, fileName "abc" requests the
     * path "big/abc" from npwUntieName with the current server index and saves it as "abc.jpg".
     */
    public final void saveImageToGallery(final FragmentActivity activity) {
        Handler handler = mainHandler;

        // Read once so the request path and the saved file name come from the same value.
        final String url = this.fileName;

        try {
            binding.saveButton.setVisibility(View.GONE);
            binding.saveProgress.setVisibility(View.VISIBLE);

            String storageDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
            String fileName = url + ".jpg";

            File file = new File(storageDirectory);
            // The directory and an empty target file are created up front, so both the cache-copy
            // branch and the subscriber write into an existing file.
            if (!file.exists()) {
                file.mkdirs();
            }
            File file2 = new File(storageDirectory, fileName);
            if (!file2.exists()) {
                file2.createNewFile();
            }

            ImageRequest imageRequestBig = ImageRequestBuilder.newBuilderWithSource(Uri.parse(AlpcwUtil.getInstance().npwUntieName(activity, "big/" + url, AppConstants.serverIndex))).setProgressiveRenderingEnabled(true).build();

            // The key comes from the same request and caller context, so it matches the disk-cache
            // entry the pipeline keeps for this image, if there is one.
            CacheKey encodedCacheKey = ImageCacheProvider.getCacheKeyFactory(activity.getPackageName()).getEncodedCacheKey(imageRequestBig, FlapFragmentWpsbg.this);

            File cachedFile = null;
            if (ImagePipelineFactory.getInstance().getMainFileCache().hasKey(encodedCacheKey)) {
                cachedFile = ((FileBinaryResource) ImagePipelineFactory.getInstance().getMainFileCache().getResource(encodedCacheKey)).getFile();
            }

            if (cachedFile != null) {
                try (FileInputStream fIn = new FileInputStream(cachedFile);
                     FileOutputStream fOut = new FileOutputStream(file2)) {

                    byte[] buffer = new byte[1024];
                    int read;

                    // read returns -1 at end of stream; with a non-empty buffer it never returns
                    // 0, so the loop ends only at the end of the file.
                    while ((read = fIn.read(buffer)) > 0) {
                        fOut.write(buffer, 0, read);
                    }
                }

                // Asks the media scanner to index the new file so gallery apps can list it.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(file2);
                intent.setData(uri);
                activity.sendBroadcast(intent);

                // The cache-copy path reports with code 0; the catch block reports with code 1.
                handler.post(new WallpaperMessageTask(this, activity, 0));
            } else {
                // Image is not present in the disk cache, fetch it through the pipeline
                DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequestBig, FlapFragmentWpsbg.this);

                // The subscriber gets the directory and file name to write once decoding finishes;
                // CallerThreadExecutor runs its callbacks on whatever thread delivers the result.
                dataSource.subscribe(new SaveImageSubscriber(this, activity, storageDirectory, fileName, 1), CallerThreadExecutor.getInstance());
            }
        } catch (Exception exception) {
            // Any exception, including I/O failures during the copy, is printed and reported
            // through the main handler.
            exception.printStackTrace();
            handler.post(new WallpaperMessageTask(FlapFragmentWpsbg.this, activity, 1));
        }
    }

    /**
     * Looks only at the first result. A grant for request code 0 starts the save while attached,
     * and a grant for any other code does nothing. On denial it shows the settings dialog when no
     * rationale is to be shown, or on API below 23, and shows a toast otherwise. Only the denial
     * path clears saveRequested.
     */
    @SuppressLint("InlinedApi")
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] strArr, @NonNull int[] requestResult) {
        super.onRequestPermissionsResult(requestCode, strArr, requestResult);

        // An interrupted request delivers empty results
        if (requestResult.length == 0) {
            return;
        }

        if (requestResult[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 0) {
                final FragmentActivity activity = getActivity();
                // A detached fragment has no activity, so the save is skipped.
                if (activity != null) {
                    saveImageToGallery(activity);
                    return;
                }
                return;
            }
            return;
        }
        if (Build.VERSION.SDK_INT < 23 || !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showPermissionDialog();
        } else {
            Toast.makeText(getContext(), 2131755041, Toast.LENGTH_SHORT).show();
        }
        saveRequested = false;
    }

    /**
     * Builds the dialog only while a context exists; the positive button goes through
     * DialogActionListener and the negative button through DialogDismissListener.
     */
    public final void showPermissionDialog() {
        final Context context = getContext();
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Permission Settings");
            builder.setMessage(2131755041);
            builder.setPositiveButton("Go Settings", new DialogActionListener(context, 2));
            builder.setNegativeButton("No", new DialogDismissListener(3));
            builder.show();
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before onResume and the save code, which use binding without a null check.
        binding = (WallpaperDetailBinding) DataBindingUtil.inflate(inflater, 2131427394, container, false);

        ProgressAnimationDrawable progressAnimationDrawable = new ProgressAnimationDrawable(this, 1);

        // The progress drawable is shown while the image loads, and CENTER_INSIDE fits the whole
        // image without cropping.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources()).setProgressBarImage(progressAnimationDrawable).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE).build();

        binding.photoView.setHierarchy(hierarchy);

        // Sets the global flag each time the view is created.
        AppConstants.rated = true;

        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Only the latest banner is still alive at this point, because onResume destroys each
        // earlier one before replacing it.
        BannerAdHolder bannerAdHolder = this.bannerAdHolder;
        if (bannerAdHolder != null) {
            BaseAdView adView = bannerAdHolder.adView;
            if (adView != null) {
                adView.destroy();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (!initialized) {
            Activity activity = getActivity();
            if (activity != null) {
                ViewModelFactory viewModelFactory = new ViewModelFactory(activity.getApplication(), 3);
                viewModel = (FavoriteViewModel) new ViewModelProvider(FlapFragmentWpsbg.this, viewModelFactory).get(FavoriteViewModel.class);
            }
            binding.setUrl(fileName);
            binding.setClickListener(clickDispatcher);

            // shutdown lets the queued lookup finish and then lets the single thread end, so no
            // executor is left running.
            ExecutorService executors = Executors.newSingleThreadExecutor();
            executors.execute(new FavoriteLookupRunnable(this));
            executors.shutdown();
            initialized = true;
        }

        Context context = getContext();
        if (context != null) {
            // The binding is read only for its root view, which hosts the banner.
            androidx.databinding.ViewDataBinding binding = this.binding;
            if (binding != null) {
                // The banner of an earlier resume is destroyed before a new one takes its place.
                if (bannerAdHolder != null && bannerAdHolder.adView != null) {
                    bannerAdHolder.adView.destroy();
                }
                bannerAdHolder = new BannerAdHolder(context, binding.getRoot(), 9);
                bannerAdHolder.loadAd();
            }
        }
    }
}

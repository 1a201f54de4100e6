/*
 * Routes clicks from many screens through one View.OnClickListener: the constructor stores a
 * target object and a kind, and onClick switches on that kind and casts the target to the screen
 * type the branch expects. Kinds 0 to 7 cover the tabs drawer menu, the buttons of the wallpaper
 * detail activity and fragment, category, more-apps and wallpaper list items, and two tab-fragment
 * buttons; any other kind treats the target as a date picker. The detail branches share a guard
 * with their screen: a ready flag plus a busy flag (permissionRequested on the activity, busy on
 * the fragment). Each action runs only when ready is set and busy is clear, sets busy while it
 * works and clears it afterwards. The two set-wallpaper paths both lock FlapFragmentWpsbg.class.
 */
package app.listeners;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import best.hd.wallpapers.beautiful.R;
import best.hd.wallpapers.beautiful.model.AlpcwUtil;
import best.hd.wallpapers.beautiful.model.AppConstants;
import best.hd.wallpapers.beautiful.model.activity.AlpwActivityFavor;
import best.hd.wallpapers.beautiful.model.activity.AlpwActivityFavorM2;
import best.hd.wallpapers.beautiful.model.activity.AlpwActivityMore;
import best.hd.wallpapers.beautiful.model.activity.AlpwActivityTabs;
import best.hd.wallpapers.beautiful.model.activity.AlpwActivityTabsSub;
import best.hd.wallpapers.beautiful.model.activity.AlpwActivityWpsbg;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentMore;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentTabCategory;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentTabClass;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentWpsbg;
import best.hd.wallpapers.beautiful.model.moda.ModaCategory;
import best.hd.wallpapers.beautiful.model.moda.ModaMore;
import best.hd.wallpapers.beautiful.model.moda.ModaWpsm;

import app.adapter.CategoryAdapter;
import app.adapter.CategoryHolder;
import app.adapter.MoreAdapter;
import app.adapter.MoreHolder;
import app.adapter.WallpaperAdapter;
import app.adapter.WallpaperHolder;
import cache.ImageCacheProvider;
import app.task.RatingClickListener;
import support.WallpaperTask;
import app.grid.WallpaperViewHolder;
import app.store.FavoriteViewModel;
import app.task.TabPagerTask;
import app.task.WallpaperMessageTask;

import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.material.datepicker.MaterialDatePicker;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.Executors;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the branch in onClick and so decides which type target must be; the kind and the
     * target type must be passed as a matching pair.
     */
    public final int kind;
    /**
     * Cast in each branch to the type that kind expects; a mismatched pair fails with a
     * ClassCastException on the first click, not here.
     */
    public final Object target;

    /**
     * Argument order is target first and kind second, the reverse of the field order.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // Each case ends with a return, so no branch falls through into the next one.
        switch (kind) {
            case 0: {
                AlpwActivityTabs alpwActivityTabs = (AlpwActivityTabs) this.target;
                // Kind 0 serves the tabs activity drawer; each menu item closes the drawers first
                // and then picks a route from whatever fragment the activity currently shows.
                if (view.getId() == R.id.item_menu_rate) {
                    alpwActivityTabs.binding.drawerLayout.closeDrawers();
                    Fragment fragment = alpwActivityTabs.currentFragment;
                    // With no current fragment, or one that is not a tab fragment, the activity
                    // itself hosts the rate dialog.
                    if (fragment == null || !(fragment instanceof FlapFragmentTabClass)) {
                        AlertDialog dialog = new AlertDialog.Builder(alpwActivityTabs).create();
                        View dialogView = LayoutInflater.from(alpwActivityTabs).inflate(R.layout.dialog_standard_rate_app, null, false);
                        AppCompatRatingBar ratingBar = (AppCompatRatingBar) dialogView.findViewById(R.id.dialog_rate_app_ratingbar);
                        // A step of 1 makes the bar report whole values only, so the rate listener
                        // never receives a half star.
                        ratingBar.setStepSize(1.0f);
                        TextView rateButton = (TextView) dialogView.findViewById(R.id.dialog_rate_app_rate);
                        TextView laterButton = (TextView) dialogView.findViewById(R.id.dialog_rate_app_later);
                        // Both buttons receive the dialog so they can close it, and the rate
                        // button also reads the bar's value when tapped.
                        rateButton.setOnClickListener(new RatingDialogClickListener(alpwActivityTabs, ratingBar, dialog, 0));
                        laterButton.setOnClickListener(new DialogDismissClickListener(alpwActivityTabs, dialog, 0));
                        // attach the rating view to the dialog
                        dialog.setView(dialogView);
                        dialog.show();
                        return;
                    }
                    FlapFragmentTabClass flapFragmentTabClass = (FlapFragmentTabClass) fragment;
                    FragmentActivity activity = flapFragmentTabClass.getActivity();
                    // A tab fragment with no host activity gets no dialog, and the click does
                    // nothing.
                    if (activity != null) {
                        AlertDialog fragmentDialog = new AlertDialog.Builder(activity).create();
                        View fragmentDialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_standard_rate_app, null, false);
                        AppCompatRatingBar fragmentRatingBar = (AppCompatRatingBar) fragmentDialogView.findViewById(R.id.dialog_rate_app_ratingbar);
                        fragmentRatingBar.setStepSize(1.0f);
                        TextView fragmentRateButton = (TextView) fragmentDialogView.findViewById(R.id.dialog_rate_app_rate);
                        TextView fragmentLaterButton = (TextView) fragmentDialogView.findViewById(R.id.dialog_rate_app_later);
                        // The fragment route builds its dialog on the fragment's activity and
                        // passes the fragment to the rate listener twice, in the first and last
                        // argument positions.
                        fragmentRateButton.setOnClickListener(new RatingClickListener(flapFragmentTabClass, fragmentRatingBar, activity, fragmentDialog, flapFragmentTabClass));
                        // The later button is built the same way in both routes, but it gets kind
                        // 2 here and kind 0 in the activity route.
                        fragmentLaterButton.setOnClickListener(new DialogDismissClickListener(alpwActivityTabs, fragmentDialog, 2));
                        // attach the rating view to the dialog
                        fragmentDialog.setView(fragmentDialogView);
                        fragmentDialog.show();
                        return;
                    }
                    return;
                } else if (view.getId() == R.id.item_menu_feedback) {
                    alpwActivityTabs.binding.drawerLayout.closeDrawers();
                    Fragment feedbackFragment = alpwActivityTabs.currentFragment;
                    if (feedbackFragment == null || !(feedbackFragment instanceof FlapFragmentTabClass)) {
                        // The feedback address comes from the shared settings at click time, so a
                        // changed setting takes effect on the next tap.
                        String email = AppConstants.settings.getFeedbackEmail();
                        try {
                            String mailUri = "mailto:" + email;
                            String[] recipients = {email};
                            Uri parse = Uri.parse(mailUri);
                            Intent intent = new Intent("android.intent.action.SENDTO", parse);
                            // The address is placed both in the mailto URI and in the CC extra,
                            // and the subject and body are sent as empty strings.
                            intent.putExtra("android.intent.extra.CC", recipients);
                            intent.putExtra("android.intent.extra.SUBJECT", "");
                            intent.putExtra("android.intent.extra.TEXT", "");
                            // The chooser lets the user pick a mail app; a failure to start it is
                            // caught and printed, and the click then does nothing.
                            alpwActivityTabs.startActivity(Intent.createChooser(intent, "Choose an email app"));
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    FlapFragmentTabClass feedbackTabFragment = (FlapFragmentTabClass) feedbackFragment;
                    String fragmentEmail = AppConstants.settings.getFeedbackEmail();
                    try {
                        String fragmentMailUri = "mailto:" + fragmentEmail;
                        String[] fragmentRecipients = {fragmentEmail};
                        Uri fragmentParse = Uri.parse(fragmentMailUri);
                        Intent fragmentIntent = new Intent("android.intent.action.SENDTO", fragmentParse);
                        fragmentIntent.putExtra("android.intent.extra.CC", fragmentRecipients);
                        fragmentIntent.putExtra("android.intent.extra.SUBJECT", "");
                        fragmentIntent.putExtra("android.intent.extra.TEXT", "");
                        // This route differs from the one above only in starting the chooser
                        // through the fragment rather than the activity.
                        feedbackTabFragment.startActivity(Intent.createChooser(fragmentIntent, "Choose an email app"));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else if (view.getId() == R.id.item_menu_favorite) {
                    alpwActivityTabs.binding.drawerLayout.closeDrawers();
                    Fragment favoriteFragment = alpwActivityTabs.currentFragment;
                    if (favoriteFragment == null || !(favoriteFragment instanceof FlapFragmentTabClass)) {
                        // A favourite style of 1 opens AlpwActivityFavor; every other value opens
                        // AlpwActivityFavorM2.
                        Intent favoriteIntent = AppConstants.settings.getFavoriteStyle() == 1 ? new Intent(alpwActivityTabs, AlpwActivityFavor.class) : new Intent(alpwActivityTabs, AlpwActivityFavorM2.class);
                        ContextCompat.startActivity(alpwActivityTabs, favoriteIntent, null);
                        return;
                    }
                    FlapFragmentTabClass favoriteTabFragment = (FlapFragmentTabClass) favoriteFragment;
                    // Only the tab-fragment route counts favourites first; the route above opens
                    // the favourites screen without any count check.
                    int favoriteCount = favoriteTabFragment.viewModel.countFavorites();
                    if (favoriteCount > 0) {
                        Intent countedIntent = AppConstants.settings.getFavoriteStyle() == 1 ? new Intent(alpwActivityTabs, AlpwActivityFavor.class) : new Intent(alpwActivityTabs, AlpwActivityFavorM2.class);
                        // The count is passed on as "favSize"; for example, three saved favourites
                        // send favSize 3.
                        countedIntent.putExtra("favSize", favoriteCount);
                        ContextCompat.startActivity(alpwActivityTabs, countedIntent, null);
                        return;
                    }
                    // A count of zero or below opens nothing and shows the nofav message instead.
                    Toast.makeText(alpwActivityTabs, R.string.nofav, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The more action opens AlpwActivityMore, launched from the fragment's
                    // activity when a tab fragment is current.
                    if (view.getId() == R.id.item_action_more) {
                        alpwActivityTabs.binding.drawerLayout.closeDrawers();
                        Fragment moreFragment = alpwActivityTabs.currentFragment;
                        if (moreFragment == null || !(moreFragment instanceof FlapFragmentTabClass)) {
                            Intent moreIntent = new Intent(alpwActivityTabs, AlpwActivityMore.class);
                            ContextCompat.startActivity(alpwActivityTabs, moreIntent, null);
                            return;
                        }
                        FragmentActivity moreActivity = ((FlapFragmentTabClass) moreFragment).getActivity();
                        // A detached tab fragment has no activity, and in that case nothing is
                        // started.
                        if (moreActivity != null) {
                            Intent fragmentMoreIntent = new Intent(moreActivity, AlpwActivityMore.class);
                            ContextCompat.startActivity(moreActivity, fragmentMoreIntent, null);
                            return;
                        }
                        return;
                    }
                    // Clicks on any other view id in the drawer are ignored.
                    return;
                }
            }
            case 1: {
                // Kind 1 serves the detail activity's buttons; the nested id tests fall through to
                // finish() only for the back button.
                AlpwActivityWpsbg alpwActivityWpsbg = (AlpwActivityWpsbg) this.target;
                int id = view.getId();
                if (id != R.id.ctlv_alps_back) {
                    if (id != R.id.ctlv_alps_favorite) {
                        if (id != R.id.ctlv_alps_set) {
                            // Download runs only once the image has been requested and no other
                            // action holds the flag.
                            if (id == R.id.ctlv_alps_down && alpwActivityWpsbg.imageRequested && !alpwActivityWpsbg.permissionRequested) {
                                try {
                                    alpwActivityWpsbg.permissionRequested = true;
                                    // Below API 23 or above 29 the image is saved without a
                                    // runtime storage check; only API 23 to 29 goes through the
                                    // mount and permission tests.
                                    if (Build.VERSION.SDK_INT < 23 || Build.VERSION.SDK_INT > 29) {
                                        alpwActivityWpsbg.saveImageToGallery(alpwActivityWpsbg);
                                    } else if (!Environment.getExternalStorageState().equals("mounted")) {
                                        alpwActivityWpsbg.permissionRequested = false;
                                        Toast.makeText(alpwActivityWpsbg, R.string.no_sdcard, Toast.LENGTH_SHORT).show();
                                    } else if (ContextCompat.checkSelfPermission(alpwActivityWpsbg, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                                        alpwActivityWpsbg.permissionRequested = false;
                                        // Permission is requested with request code 0; this click
                                        // ends there without saving.
                                        ActivityCompat.requestPermissions(alpwActivityWpsbg, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                                    } else {
                                        alpwActivityWpsbg.saveImageToGallery(alpwActivityWpsbg);
                                    }
                                    // The flag is cleared on every path out of the try, including
                                    // right after a save, so the next tap is accepted.
                                    alpwActivityWpsbg.permissionRequested = false;
                                    return;
                                } catch (Exception e) {
                                    alpwActivityWpsbg.permissionRequested = false;
                                    e.printStackTrace();
                                    return;
                                }
                            }
                            return;
                        }
                        // The activity and fragment set paths lock the same class object, so two
                        // set-wallpaper runs never overlap, even across the two screen types.
                        synchronized (FlapFragmentWpsbg.class) {
                            if (alpwActivityWpsbg.imageRequested && !alpwActivityWpsbg.permissionRequested) {
                                alpwActivityWpsbg.permissionRequested = true;
                                // The WallpaperTask with kind 5 is queued at most once per screen,
                                // because imageLoaded stays true after the first set.
                                if (!alpwActivityWpsbg.imageLoaded) {
                                    String fileName = alpwActivityWpsbg.fileName;
                                    Executors.newSingleThreadExecutor().execute(new WallpaperTask(5, fileName, alpwActivityWpsbg));
                                    alpwActivityWpsbg.imageLoaded = true;
                                }
                                try {
                                    // The set button is swapped for the progress view until a
                                    // result is posted.
                                    alpwActivityWpsbg.binding.setButton.setVisibility(View.GONE);
                                    alpwActivityWpsbg.binding.progressView.setVisibility(View.VISIBLE);
                                    // The full-size image URL comes from AlpcwUtil using "big/"
                                    // plus the file name and the current server index, so this
                                    // must match the request used when the image was first
                                    // displayed.
                                    ImageRequest build = ImageRequestBuilder.newBuilderWithSource(Uri.parse(AlpcwUtil.getInstance().npwUntieName(alpwActivityWpsbg, "big/" + alpwActivityWpsbg.fileName, AppConstants.serverIndex))).setProgressiveRenderingEnabled(true).build();
                                    // The key comes from the same cache-key factory the image
                                    // pipeline is set up with, so it finds a file that was already
                                    // downloaded for display.
                                    CacheKey encodedCacheKey = ImageCacheProvider.getCacheKeyFactory(alpwActivityWpsbg.getPackageName()).getEncodedCacheKey(build, (Object) alpwActivityWpsbg);
                                    File file = null;
                                    // A disk-cache hit lets the cached file be handed straight to
                                    // WallpaperManager without fetching or decoding the image
                                    // again.
                                    if (ImagePipelineFactory.getInstance().getMainFileCache().hasKey(encodedCacheKey)) {
                                        file = ((FileBinaryResource) ImagePipelineFactory.getInstance().getMainFileCache().getResource(encodedCacheKey)).getFile();
                                    }
                                    if (file != null) {
                                        try (FileInputStream in = new FileInputStream(file)) {
                                            // try-with-resources closes the stream whether
                                            // setStream succeeds or throws.
                                            WallpaperManager.getInstance(alpwActivityWpsbg.getApplicationContext()).setStream(in);
                                        }
                                        // Result kind 1 is posted to the main handler after a
                                        // successful setStream, because this code may not be
                                        // running on the UI thread.
                                        alpwActivityWpsbg.mainHandler.post(new WpsbgTaskRunnable(alpwActivityWpsbg, 1));
                                    } else {
                                        // On a cache miss, the image is fetched and decoded, and
                                        // the subscriber runs on whatever thread delivers the
                                        // result, since CallerThreadExecutor adds no hop.
                                        Fresco.getImagePipeline().fetchDecodedImage(build, (Object) alpwActivityWpsbg).subscribe(new WallpaperBitmapSubscriber(alpwActivityWpsbg), CallerThreadExecutor.getInstance());
                                    }
                                } catch (Exception e) {
                                    // Any failure in the lookup, the cast, the stream or setStream
                                    // posts result kind 2 instead.
                                    alpwActivityWpsbg.mainHandler.post(new WpsbgTaskRunnable(alpwActivityWpsbg, 2));
                                    e.printStackTrace();
                                }
                                // The flag is cleared as soon as the set has been started, even
                                // while a fetch is still in progress, so another tap can begin a
                                // new set.
                                alpwActivityWpsbg.permissionRequested = false;
                            }
                        }
                        return;
                    } else if (alpwActivityWpsbg.imageRequested && !alpwActivityWpsbg.permissionRequested) {
                        alpwActivityWpsbg.permissionRequested = true;
                        // The new state is the inverse of the button's current selection, so the
                        // button itself records whether the wallpaper is a favourite.
                        boolean selected = !alpwActivityWpsbg.binding.favoriteButton.isSelected();
                        alpwActivityWpsbg.binding.favoriteButton.setSelected(selected);
                        FavoriteViewModel favoriteViewModel = alpwActivityWpsbg.viewModel;
                        String favoriteName = alpwActivityWpsbg.fileName;
                        if (selected) {
                            favoriteViewModel.addFavorite(favoriteName);
                        } else {
                            favoriteViewModel.removeFavorite(favoriteName);
                        }
                        // Only when fragmentId is 5, result code 10 returns the item position and
                        // its new favourite state to the screen that opened this one.
                        if (alpwActivityWpsbg.fragmentId == 5) {
                            Intent resultIntent = new Intent();
                            resultIntent.putExtra("position", alpwActivityWpsbg.position);
                            resultIntent.putExtra("isFav", selected);
                            alpwActivityWpsbg.setResult(10, resultIntent);
                        }
                        alpwActivityWpsbg.permissionRequested = false;
                        return;
                    } else {
                        return;
                    }
                }
                // Reached only for the back button.
                alpwActivityWpsbg.finish();
                return;
            }
            case 2: {
                CategoryHolder categoryHolder = (CategoryHolder) this.target;
                CategoryAdapter categoryAdapter = categoryHolder.adapter;
                // The tapped row's category comes from the adapter's list at the holder's current
                // position.
                ModaCategory category = (ModaCategory) categoryAdapter.categories.get(categoryHolder.getAdapterPosition());
                FlapFragmentTabCategory flapFragmentTabCategory = (FlapFragmentTabCategory) categoryAdapter.clickTarget.target;
                // The sub-tabs screen is opened with the category's title id only while the
                // fragment is attached to a context.
                if (flapFragmentTabCategory.getContext() != null) {
                    Intent categoryIntent = new Intent(flapFragmentTabCategory.getContext(), AlpwActivityTabsSub.class);
                    categoryIntent.putExtra("moda_c_title_id", category.getTitleId());
                    Context context = flapFragmentTabCategory.getContext();
                    ContextCompat.startActivity(context, categoryIntent, null);
                    return;
                }
                return;
            }
            case 3: {
                MoreHolder moreHolder = (MoreHolder) this.target;
                MoreAdapter moreAdapter = moreHolder.adapter;
                // The more-apps row's item is looked up by the holder's current position, and a
                // null entry is ignored.
                ModaMore more = (ModaMore) moreAdapter.items.get(moreHolder.getAdapterPosition());
                FlapFragmentMore flapFragmentMore = (FlapFragmentMore) moreAdapter.clickTarget.target;
                if (more != null) {
                    Context moreContext = flapFragmentMore.getContext();
                    if (moreContext != null) {
                        PackageManager packageManager = moreContext.getPackageManager();
                        // An installed app is launched through its launch intent, and nothing
                        // happens if the package has no launchable activity.
                        if (more.isInstalled()) {
                            Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(more.getPackageName());
                            if (launchIntentForPackage != null) {
                                moreContext.startActivity(launchIntentForPackage);
                                return;
                            }
                            return;
                        }
                        try {
                            // An app that is not installed opens its market page instead; when no
                            // app handles the market URI, the exception is printed and the click
                            // does nothing.
                            moreContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + more.getPackageName())));
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    return;
                }
                return;
            }
            case 4: {
                WallpaperHolder wallpaperHolder = (WallpaperHolder) this.target;
                int adapterPosition = wallpaperHolder.getAdapterPosition();
                WallpaperAdapter wallpaperAdapter = wallpaperHolder.adapter;
                // Kind 4 passes the wallpaper and its raw adapter position to the adapter's click
                // target, and a null entry is ignored.
                ModaWpsm wallpaper = (ModaWpsm) wallpaperAdapter.wallpapers.get(adapterPosition);
                if (wallpaper != null) {
                    wallpaperAdapter.clickTarget.onWallpaperClick(wallpaper, adapterPosition);
                    return;
                }
                return;
            }
            case 5: {
                FlapFragmentTabClass tabFragment = (FlapFragmentTabClass) this.target;
                int tabViewId = view.getId();
                // The two buttons each start a TabPagerTask on a fresh single-thread executor,
                // kind 2 for vnatm and kind 3 for vnatl; any other id does nothing.
                if (tabViewId == R.id.vnatm) {
                    Executors.newSingleThreadExecutor().execute(new TabPagerTask(tabFragment, 2));
                } else if (tabViewId == R.id.vnatl) {
                    Executors.newSingleThreadExecutor().execute(new TabPagerTask(tabFragment, 3));
                }
                return;
            }
            case 6: {
                // Kind 6 mirrors kind 1 for the fragment version of the detail screen, with ready
                // and busy as the guard and every action skipped while the fragment has no
                // activity.
                FlapFragmentWpsbg flapFragmentWpsbg = (FlapFragmentWpsbg) this.target;
                int wpsbgViewId = view.getId();
                if (wpsbgViewId != R.id.ctlv_alps_back) {
                    if (wpsbgViewId != R.id.ctlv_alps_favorite) {
                        if (wpsbgViewId != R.id.ctlv_alps_set) {
                            if (wpsbgViewId == R.id.ctlv_alps_down && flapFragmentWpsbg.ready && !flapFragmentWpsbg.busy) {
                                FragmentActivity downloadActivity = flapFragmentWpsbg.getActivity();
                                if (downloadActivity != null) {
                                    try {
                                        flapFragmentWpsbg.busy = true;
                                        if (Build.VERSION.SDK_INT < 23 || Build.VERSION.SDK_INT > 29) {
                                            // The save goes through the host activity, so the same
                                            // API 23 to 29 mount and permission checks as kind 1
                                            // apply.
                                            flapFragmentWpsbg.saveImageToGallery(downloadActivity);
                                        } else if (!Environment.getExternalStorageState().equals("mounted")) {
                                            flapFragmentWpsbg.busy = false;
                                            Toast.makeText(downloadActivity, R.string.no_sdcard, Toast.LENGTH_SHORT).show();
                                        } else if (ContextCompat.checkSelfPermission(downloadActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                                            flapFragmentWpsbg.busy = false;
                                            ActivityCompat.requestPermissions(downloadActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                                        } else {
                                            flapFragmentWpsbg.saveImageToGallery(downloadActivity);
                                        }
                                        flapFragmentWpsbg.busy = false;
                                        return;
                                    } catch (Exception e) {
                                        flapFragmentWpsbg.busy = false;
                                        e.printStackTrace();
                                        return;
                                    }
                                }
                                return;
                            }
                            return;
                        }
                        synchronized (FlapFragmentWpsbg.class) {
                            FragmentActivity setActivity = flapFragmentWpsbg.getActivity();
                            // The activity is fetched inside the lock and checked together with
                            // the flags, so a fragment detached while waiting for the lock does
                            // nothing.
                            if (setActivity != null && flapFragmentWpsbg.ready && !flapFragmentWpsbg.busy) {
                                flapFragmentWpsbg.busy = true;
                                if (!flapFragmentWpsbg.loadStarted) {
                                    Context fragmentContext = flapFragmentWpsbg.getContext();
                                    String wallpaperName = flapFragmentWpsbg.fileName;
                                    // The task here gets the fragment's context, where kind 1
                                    // passes the activity itself.
                                    Executors.newSingleThreadExecutor().execute(new WallpaperTask(5, wallpaperName, fragmentContext));
                                    flapFragmentWpsbg.loadStarted = true;
                                }
                                try {
                                    flapFragmentWpsbg.binding.setButton.setVisibility(View.GONE);
                                    flapFragmentWpsbg.binding.progressView.setVisibility(View.VISIBLE);
                                    ImageRequest fragmentRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(AlpcwUtil.getInstance().npwUntieName(setActivity, "big/" + flapFragmentWpsbg.fileName, AppConstants.serverIndex))).setProgressiveRenderingEnabled(true).build();
                                    CacheKey fragmentCacheKey = ImageCacheProvider.getCacheKeyFactory(setActivity.getPackageName()).getEncodedCacheKey(fragmentRequest, (Object) flapFragmentWpsbg);
                                    File cachedFile = null;
                                    if (ImagePipelineFactory.getInstance().getMainFileCache().hasKey(fragmentCacheKey)) {
                                        cachedFile = ((FileBinaryResource) ImagePipelineFactory.getInstance().getMainFileCache().getResource(fragmentCacheKey)).getFile();
                                    }
                                    if (cachedFile != null) {
                                        try (FileInputStream in = new FileInputStream(cachedFile)) {
                                            WallpaperManager.getInstance(setActivity.getApplicationContext()).setStream(in);
                                        }
                                        // Success is reported as WallpaperMessageTask kind 2 and
                                        // failure below as kind 3, both posted on the fragment's
                                        // main handler.
                                        flapFragmentWpsbg.mainHandler.post(new WallpaperMessageTask(flapFragmentWpsbg, setActivity, 2));
                                    } else {
                                        // The fragment's subscriber also receives the activity,
                                        // which keeps the callback's context valid for the
                                        // duration of this request.
                                        Fresco.getImagePipeline().fetchDecodedImage(fragmentRequest, flapFragmentWpsbg).subscribe(new app.task.WallpaperBitmapSubscriber(flapFragmentWpsbg, setActivity), CallerThreadExecutor.getInstance());
                                    }
                                } catch (Exception e) {
                                    flapFragmentWpsbg.mainHandler.post(new WallpaperMessageTask(flapFragmentWpsbg, setActivity, 3));
                                    e.printStackTrace();
                                }
                                // Cleared right after the set has been started, as in kind 1,
                                // whether it succeeded or failed.
                                flapFragmentWpsbg.busy = false;
                            }
                        }
                        return;
                    } else if (flapFragmentWpsbg.ready && !flapFragmentWpsbg.busy) {
                        flapFragmentWpsbg.busy = true;
                        boolean favoriteSelected = !flapFragmentWpsbg.binding.favoriteButton.isSelected();
                        flapFragmentWpsbg.binding.favoriteButton.setSelected(favoriteSelected);
                        FavoriteViewModel fragmentViewModel = flapFragmentWpsbg.viewModel;
                        String fragmentFileName = flapFragmentWpsbg.fileName;
                        if (favoriteSelected) {
                            fragmentViewModel.addFavorite(fragmentFileName);
                        } else {
                            fragmentViewModel.removeFavorite(fragmentFileName);
                        }
                        // The result goes to the host activity, and it is skipped if the fragment
                        // has already been detached.
                        if (flapFragmentWpsbg.fragmentId == 5) {
                            Activity resultActivity = flapFragmentWpsbg.getActivity();
                            if (resultActivity != null) {
                                Intent fragmentResult = new Intent();
                                fragmentResult.putExtra("position", flapFragmentWpsbg.position);
                                fragmentResult.putExtra("isFav", favoriteSelected);
                                resultActivity.setResult(10, fragmentResult);
                            }
                        }
                        flapFragmentWpsbg.busy = false;
                        return;
                    } else {
                        return;
                    }
                }
                // Back finishes the host activity, not just the fragment, and does nothing when
                // the fragment is detached.
                Activity backActivity = flapFragmentWpsbg.getActivity();
                if (backActivity != null) {
                    backActivity.finish();
                    return;
                }
                return;
            }
            case 7: {
                WallpaperViewHolder wallpaperViewHolder = (WallpaperViewHolder) this.target;
                int gridPosition = wallpaperViewHolder.getAdapterPosition();
                // For example, positions 24 and 25 both give 24, 26 gives 25, 28 gives 27, 53
                // gives 51 and 56 gives 54.
                int block = gridPosition / 28;
                // skip the extra slots placed in each block of 28 grid positions
                int itemIndex = gridPosition - (gridPosition % 28 / 25 + block);
                // Indexes outside the items list are ignored. The click handler gets the item
                // index, which the favourites list removes on an unfavourite.
                if (itemIndex >= 0) {
                    app.grid.WallpaperAdapter gridAdapter = wallpaperViewHolder.adapter;
                    // The upper bound is checked here as well, so the last positions of a partly
                    // filled grid also resolve to no item.
                    if (itemIndex < gridAdapter.items.size()) {
                        ModaWpsm gridWallpaper = (ModaWpsm) gridAdapter.items.get(itemIndex);
                        if (gridWallpaper != null) {
                            gridAdapter.clickTarget.onWallpaperClick(gridWallpaper, itemIndex);
                        }
                    }
                }
                return;
            }
            default:
                // Kinds outside 0 to 7 expect target to be a MaterialDatePicker: the click is its
                // header toggle, which switches the input mode. Only the picker's own listener on
                // that button can do so.
                ((MaterialDatePicker) this.target).requireView().findViewById(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick();
                return;
        }
    }
}

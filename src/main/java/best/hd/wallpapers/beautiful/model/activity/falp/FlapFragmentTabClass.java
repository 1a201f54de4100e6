/*
 * Base wallpaper tab that shows pages of nine items in a three-column grid. It loads them through
 * WallpaperDatabaseHolder or, for fragmentId 5, by reading FavoriteDao directly. onResume calls
 * loadData, which creates the FavoriteCountViewModel once. It then either queues a first-load
 * TabPagerTask or, when a subclass's needsRefresh asks for one, queues a reload and calls
 * onLoadFinished. loadData also shows the rate or info dialog when the matching
 * UnlockCountDownTimer flags are set. setSort supplies the fragmentId and sort column that
 * onCreateView and loadWallpapers read, and subclasses adjust behaviour through the prepareLoad,
 * needsRefresh and onLoadFinished hooks.
 */
package best.hd.wallpapers.beautiful.model.activity.falp;

import app.listeners.ClickDispatcher;
import app.listeners.DialogDismissListener;

import app.adapter.ItemClickTarget;
import app.adapter.WallpaperAdapter;

import app.task.OptionClickListener;
import app.task.RatingClickListener;
import app.task.SearchClickListener;
import app.task.TabMessageRunnable;
import app.task.TabPagerTask;
import app.task.TabViewUpdater;

import app.databinding.CategoryListBinding;

import app.store.FavoriteCountViewModel;
import app.store.ViewModelFactory;

import app.db.FavoriteDao;

import ads.BannerAdHolder;

import wallpaper.web.WallpaperDatabaseHolder;

import androidx.appcompat.app.AlertDialog;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import posting.SelectRunnable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import best.hd.wallpapers.beautiful.model.AppConstants;
import best.hd.wallpapers.beautiful.model.AppPrefs;
import best.hd.wallpapers.beautiful.model.UnlockCountDownTimer;
import best.hd.wallpapers.beautiful.model.activity.AlpwActivityWpsbg;
import best.hd.wallpapers.beautiful.model.moda.ModaWpsm;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FlapFragmentTabClass extends Fragment {
    public static final int MODE = 0;
    public String query;
    public CategoryListBinding binding;
    public WallpaperAdapter adapter;
    public FavoriteCountViewModel viewModel;
    public BannerAdHolder adHolder;
    /**
     * Chooses the data path. Ids 4 and 5 turn paging off, 5 reads favourites and opens the viewer
     * for a result, and 2 refreshes with pager mode 1 instead of reloadAll.
     */
    public int fragmentId;
    public String sortColumn;
    /**
     * setSort sets this back to DESC each time it runs.
     */
    public String sortOrder = "DESC";
    /**
     * Cleared in onCreateView for ids 4 and 5, then copied into the adapter's isTablet field.
     */
    public boolean hasMore = true;
    /**
     * While true, loadData queues the mode-0 TabPagerTask and skips the refresh check.
     */
    public boolean needsLoad = true;
    public int pageCount = 0;
    /**
     * Item count that updatePageCount splits into pages; a subclass may set it in prepareLoad.
     */
    public int offset = 0;
    public int pageIndex = 0;
    public boolean randomOrder = false;
    /**
     * Bound to the main looper, so every post method below runs its runnable on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean initialized = false;
    public boolean active = false;
    public int selectedIndex = -1;
    public boolean startReached = false;
    public boolean visible = false;
    /**
     * One dispatcher serves both header icons.
     */
    public final ClickDispatcher clickListener = new ClickDispatcher(this, 5);
    public final ItemClickTarget clickTarget = new ItemClickTarget(this);

    /**
     * Returns without showing anything when the fragment has no context. The dialog is created
     * before its view is set, so the option listener can be given the dialog itself.
     */
    public static void showInfoDialog(FlapFragmentTabClass tabClass) {
        Context context = tabClass.getContext();
        if (context == null) {
            return;
        }
        AlertDialog create = new AlertDialog.Builder(context).create();
        View inflate = LayoutInflater.from(context).inflate(2131427390, (ViewGroup) null, false);
        ((TextView) inflate.findViewById(2131230912)).setOnClickListener(new OptionClickListener(create, context, tabClass, 1));
        create.setView(inflate);
        create.show();
    }

    /**
     * The positive button passes the text field and the startActivity flag to SearchClickListener,
     * and the negative button uses DialogDismissListener.
     */
    public static void showSearchDialog(FlapFragmentTabClass flapFragmentTabClass, Context context, boolean startActivity) {
        View inflate = LayoutInflater.from(context).inflate(2131427457, (ViewGroup) null);
        TextInputEditText textInputEditText = (TextInputEditText) inflate.findViewById(2131231199);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(inflate);
        dialogBuilder.setPositiveButton("Search", new SearchClickListener(flapFragmentTabClass, textInputEditText, startActivity, context));
        dialogBuilder.setNegativeButton("No", new DialogDismissListener(2));
        dialogBuilder.show();
    }

    /**
     * Both lists are replaced with new empty ones rather than cleared in place, then the whole
     * grid is redrawn.
     */
    public void clearItems() {
        WallpaperAdapter wallpaperAdapter = this.adapter;
        wallpaperAdapter.items = new ArrayList<>();
        wallpaperAdapter.wallpapers = new ArrayList<>();
        this.adapter.notifyDataSetChanged();
    }

    /**
     * postUpdate, postUpdateUi and postNotify differ only in the TabViewUpdater mode (2, 1 and 3).
     * Each posts its updater to the main thread, so it can be called from a background task.
     */
    public void postUpdate() {
        handler.post(new TabViewUpdater(this, 2));
    }

    /**
     * Base tabs never ask for a refresh; subclasses override this to make loadData reload.
     */
    public boolean needsRefresh() {
        return false;
    }

    public void prepareLoad() {
    }

    public final void updatePageCount() {
        // Runs first so a subclass can set offset before pages are counted.
        prepareLoad();
        WallpaperDatabaseHolder wallpaperDatabaseHolder = viewModel.database;
        wallpaperDatabaseHolder.getClass();
        int offset = this.offset;
        // Nine wallpapers per page
        int remainder = offset % 9;
        int fullPages = offset / 9;
        // Rounds up: an offset of 20 gives 2 full pages plus a remainder of 2, so 3 pages; 18
        // gives 2 and 0 gives 0.
        this.pageCount = remainder != 0 ? fullPages + 1 : fullPages;
    }

    public final void loadWallpapers(int page, int requestType, boolean clearList) {
        ArrayList favorites;
        WallpaperDatabaseHolder wallpaperDatabaseHolder = viewModel.database;
        int fragmentId = this.fragmentId;
        String column = this.sortColumn;
        String order = this.sortOrder;
        wallpaperDatabaseHolder.getClass();
        // For request type 1 the start row is aligned down to a multiple of 108, which is twelve
        // pages of nine. Page 14 gives 126, aligned to 108; page 11 gives 99, aligned to 0. Other
        // request types use page unchanged.
        int cursorIndex = requestType == 1 ? ((page * 9) / 108) * 108 : page;
        // Id 4 passes true to loadWallpaperList and every id other than 4 or 5 passes false; id 5
        // reads favourites itself in the branch below.
        if (fragmentId == 4) {
            WallpaperDatabaseHolder.loadWallpaperList(this, column, cursorIndex, page, true, requestType, clearList);
        } else if (fragmentId != 5) {
            WallpaperDatabaseHolder.loadWallpaperList(this, column, cursorIndex, page, false, requestType, clearList);
        } else {
            if (requestType == 1) {
                FavoriteDao favoriteDao = (FavoriteDao) wallpaperDatabaseHolder.target;
                favoriteDao.getClass();
                // Locking on the FavoriteDao class serialises this query with any other code that
                // locks the same class.
                synchronized (FavoriteDao.class) {
                    favorites = new ArrayList();
                    // Reads up to 108 distinct filenames starting at cursorIndex, and only the
                    // filename is filled in on each ModaWpsm. For example, page 14 reads rows 108
                    // to 215.
                    String query = "SELECT DISTINCT filename FROM wps WHERE LENGTH(favorite)>0 ORDER BY " + column + " " + order + " LIMIT " + cursorIndex + ",108";
                    Cursor cursor = favoriteDao.database.rawQuery(query, null);
                    while (cursor.moveToNext()) {
                        ModaWpsm modaWpsm = new ModaWpsm();
                        modaWpsm.setFilename(cursor.getString(0));
                        favorites.add(modaWpsm);
                    }
                    cursor.close();
                }
            } else {
                // Any other request type reads the whole favourites list with the same sort.
                favorites = ((FavoriteDao) wallpaperDatabaseHolder.target).getFavorites(column, order);
            }
            // An empty result leaves the items already shown unchanged.
            if (!favorites.isEmpty()) {
                setItems(favorites);
            }
        }
    }

    public void postNotify() {
        this.handler.post(new TabViewUpdater(this, 3));
    }

    public final void setSort(String column, int fragmentId) {
        this.fragmentId = fragmentId;
        this.sortColumn = column;
        // A negative sort mode replaces any column given with random ordering: SQLite's random()
        // for the favourites (id 5) read from wps.db, the server's rand() for the rest.
        if (AppConstants.settings.getSortMode() < 0) {
            this.sortColumn = fragmentId == 5 ? "random()" : "rand()";
        }
        // Each new sort resets the order to descending and allows paging again.
        this.sortOrder = "DESC";
        this.hasMore = true;
    }

    public boolean isListEmpty() {
        List list = this.adapter.items;
        // A null list and an empty list both count as empty.
        return list == null || list.isEmpty();
    }

    public void loadData() {
        Activity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        // The view model lookup and the top-count step run once per instance.
        if (!this.initialized) {
            this.viewModel = (FavoriteCountViewModel) new ViewModelProvider(this, new ViewModelFactory(activity.getApplication(), 4)).get(FavoriteCountViewModel.class);
            this.initialized = true;
            // For tab id 1, while launchCount is below 3, localTop moves up by 10 toward
            // remote_top without passing it. A local value of 20 with a remote value of 45 gives
            // 30, and 40 gives 45. A missing remote_top (-1) changes nothing.
            if (this.fragmentId == 1 && AppConstants.launchCount < 3) {
                AppConstants.launchCount = AppConstants.launchCount + 1;
                int localTop = AppPrefs.getInstance(activity).getLocalTop();
                int remoteTop = ((SharedPreferences) AppPrefs.getInstance(activity).backing).getInt("remote_top", -1);
                if (localTop < remoteTop) {
                    int raisedTop = localTop + 10;
                    if (raisedTop >= remoteTop) {
                        raisedTop = remoteTop;
                    }
                    AppPrefs.getInstance(activity).setLocalTop(raisedTop);
                }
            }
        }
        // A pending first load takes priority; the refresh hook is checked only once needsLoad is
        // false.
        if (this.needsLoad) {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new TabPagerTask(this, 0));
            executor.shutdown();
        } else if (needsRefresh()) {
            // Id 2 queues pager mode 1; every other id goes through reloadAll, which uses mode 4.
            if (fragmentId != 2) {
                reloadAll();
            } else {
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new TabPagerTask(this, 1));
                executor.shutdown();
            }
            // Called right after the task is queued, before it finishes, so a subclass's refresh
            // flag is cleared immediately.
            onLoadFinished();
        }
        // Each flag is cleared before its dialog opens, so every time a flag is set it produces
        // exactly one dialog.
        if (UnlockCountDownTimer.isClassOneFinished) {
            UnlockCountDownTimer.isClassOneFinished = false;
            showRateDialog(this);
        }
        if (UnlockCountDownTimer.isRewardPending) {
            UnlockCountDownTimer.isRewardPending = false;
            showInfoDialog(this);
        }
    }

    public void onReady() {
    }

    public void reloadAll() {
        // Each reload gets a fresh single-thread executor; shutdown still lets the queued task
        // run.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new TabPagerTask(this, 4));
        executor.shutdown();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        binding = (CategoryListBinding) androidx.databinding.DataBindingUtil.inflate(inflater, 2131427395, group, false);
        // Three columns, matching the thirds of the grid width computed at startup.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        binding.recyclerView.setLayoutManager(manager);
        int currentId = this.fragmentId;
        // Ids 4 and 5 turn hasMore off before it is copied into the new adapter.
        if (currentId == 5 || currentId == 4) {
            this.hasMore = false;
        }
        boolean isTablet = this.hasMore;
        WallpaperAdapter wallpaperAdapter = new WallpaperAdapter();
        wallpaperAdapter.fragment = this;
        wallpaperAdapter.clickTarget = clickTarget;
        wallpaperAdapter.isTablet = isTablet;
        this.adapter = wallpaperAdapter;
        binding.recyclerView.setAdapter(adapter);
        binding.iconEnd.setOnClickListener(clickListener);
        binding.iconStart.setOnClickListener(clickListener);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Destroys the banner's ad view, when one exists, before the fragment itself is torn down.
        BannerAdHolder bannerAdHolder = this.adHolder;
        if (bannerAdHolder != null) {
            BaseAdView baseAdView = bannerAdHolder.adView;
            if (baseAdView != null) {
                baseAdView.destroy();
            }
        }
        super.onDestroy();
    }

    public void onLoadFinished() {
    }

    public final void showRateDialog(FlapFragmentTabClass tabClass) {
        Context context = tabClass.getContext();
        if (context == null) {
            return;
        }
        AlertDialog create = new AlertDialog.Builder(context).create();
        View inflate = LayoutInflater.from(context).inflate(2131427389, (ViewGroup) null, false);
        TextView textView = (TextView) inflate.findViewById(2131230912);
        textView.setOnClickListener(new OptionClickListener(create, context, tabClass, 2));
        AppCompatRatingBar appCompatRatingBar = (AppCompatRatingBar) inflate.findViewById(2131230916);
        // A step size of 1 limits the rating to whole stars.
        appCompatRatingBar.setStepSize(1.0f);
        TextView textView2 = (TextView) inflate.findViewById(2131230915);
        TextView textView3 = (TextView) inflate.findViewById(2131230914);
        Group group = (Group) inflate.findViewById(2131230913);
        // Only one choice is offered: once app_alcw_rated is true the rating group is hidden, and
        // otherwise the single option text is hidden.
        if (((SharedPreferences) AppPrefs.getInstance(context).backing).getBoolean("app_alcw_rated", false)) {
            group.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.GONE);
        }
        textView2.setOnClickListener(new RatingClickListener(this, appCompatRatingBar, context, create, tabClass));
        textView3.setOnClickListener(new OptionClickListener(create, context, tabClass, 0));
        create.setView(inflate);
        create.show();
    }

    public void showEmpty(String message) {
        // Posts the message with TabMessageRunnable mode 12 so it is shown on the UI thread.
        handler.post(new TabMessageRunnable(12, this, message));
    }

    public void postUpdateUi() {
        handler.post(new TabViewUpdater(this, 1));
    }

    public final void postSelect(int page) {
        // Runs the selection for the given page on the UI thread.
        this.handler.post(new SelectRunnable(page, this));
    }

    public final void onInterstitialDone(Activity activity, ModaWpsm modaWpsm, int position) {
        Intent intent = new Intent(activity, AlpwActivityWpsbg.class);
        intent.putExtra("filename", modaWpsm.getFilename());
        intent.putExtra("position", position);
        intent.putExtra("fragmentID", this.fragmentId);
        // For favourites (id 5) the viewer is started for a result with request code 1, so its
        // result comes back to the activity; other tabs start it plainly.
        if (this.fragmentId == 5) {
            ActivityCompat.startActivityForResult(activity, intent, 1, null);
        } else {
            ContextCompat.startActivity(activity, intent, null);
        }
    }

    public void setItems(List items) {
        // Stores the list as given and does not notify the adapter, so the grid redraws only when
        // something else notifies it.
        adapter.items = items;
    }

    @Override
    public void onResume() {
        super.onResume();
        // adClicked is reset on every resume, before loadData runs.
        AppConstants.adClicked = false;
        loadData();
    }
}

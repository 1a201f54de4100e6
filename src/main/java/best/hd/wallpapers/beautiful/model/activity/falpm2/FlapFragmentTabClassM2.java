/*
 * Grid tab fragment showing wallpapers in a three-column RecyclerView whose column spans come from
 * SpanSizeProvider. Items enter through setItems, where the first page is adopted and later pages
 * are appended, and leave through clearItems. loadData is the entry point: it does one-time view
 * model setup and, for tab 1, a capped raise of the stored top count, then calls onReady when
 * needsRefresh or needsLoad asks for it. onReady restarts at page 0. UI changes are posted to the
 * handler as FlapTabTask or TabMessageRunnable. prepareList attaches native ads once, as a
 * multi-ad NativeAdController or a single NativeAdHolder depending on the native ad mode.
 * onDestroy releases every ad object it created.
 */
package best.hd.wallpapers.beautiful.model.activity.falpm2;

import app.databinding.RefreshListBinding;

import app.grid.FlapTabTask;
import app.grid.PagingScrollListener;
import app.grid.RefreshListener;
import app.grid.SpanSizeProvider;
import app.grid.WallpaperAdapter;

import ads.AdListenerProxy;
import ads.BannerAdHolder;
import ads.NativeAdController;
import ads.NativeAdHolder;
import ads.NativeAdLoadedListener;

import app.store.FavoriteCountViewModel;
import app.store.ViewModelFactory;

import app.task.TabMessageRunnable;

import ui.ViewClickListener;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import best.hd.wallpapers.beautiful.model.AppConstants;
import best.hd.wallpapers.beautiful.model.UnlockCountDownTimer;
import best.hd.wallpapers.beautiful.model.AppPrefs;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentTabClass;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.LinkedList;
import java.util.List;

public class FlapFragmentTabClassM2 extends FlapFragmentTabClass {

    public WallpaperAdapter wallpaperAdapter;
    public RefreshListBinding binding;
    public GridLayoutManager layoutManager;
    public int visibleCount;
    public int itemCount;
    public int firstVisiblePosition;

    public NativeAdHolder nativeAdHolder;
    public NativeAdController nativeAdController;

    public boolean pendingFlag = false;
    /**
     * Set once ad setup has completed, so prepareList builds the ad objects only once per
     * instance.
     */
    public boolean adsInitialized = false;

    /**
     * Added to the RecyclerView in onCreateView.
     */
    public final PagingScrollListener scrollListener = new PagingScrollListener(this);

    /**
     * The list is emptied and then nulled, so the next setItems adopts a new list rather than
     * appending. Because setItems adopts the caller's list by reference, clear() also empties that
     * list.
     */
    @Override
    public final void clearItems() {
        WallpaperAdapter adapter = wallpaperAdapter;
        List items = adapter.items;
        if (items != null) {
            items.clear();
            adapter.items = null;
        }
    }

    /**
     * Default for tabs without a reload flag; the flag-based subclasses return their static flag.
     */
    @Override
    public boolean needsRefresh() {
        return false;
    }

    /**
     * Reads back the two keys written in onSaveInstanceState; on first creation the bundle is null
     * and the field defaults stay.
     */
    @Override
    public final void onViewStateRestored(@Nullable Bundle bundle) {
        super.onViewStateRestored(bundle);

        if (bundle != null) {
            sortColumn = bundle.getString("mOrderBy");
            fragmentId = bundle.getInt("mFragmentID");
        }
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);

        // The key names must match those read in onViewStateRestored.
        bundle.putInt("mFragmentID", fragmentId);
        bundle.putString("mOrderBy", sortColumn);
    }

    /**
     * A null list and an empty list both count as empty.
     */
    @Override
    public final boolean isListEmpty() {
        List items = wallpaperAdapter.items;
        return items == null || items.isEmpty();
    }

    /**
     * The first page is adopted by reference, and later pages are appended to it. For example, 30
     * items replace null, and a second page of 30 brings the list to 60. The adapter is not
     * notified here.
     */
    @Override
    public final void setItems(@NonNull List list) {
        WallpaperAdapter adapter = wallpaperAdapter;
        List items = adapter.items;
        if (items == null) {
            adapter.items = list;
        } else {
            items.addAll(list);
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        binding = (RefreshListBinding) DataBindingUtil.inflate(layoutInflater, 2131427396, viewGroup, false);

        layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new SpanSizeProvider(this));
        binding.recyclerView.setLayoutManager(layoutManager);

        // Tabs 4 and 5 start with hasMore cleared.
        if (fragmentId == 5 || fragmentId == 4) {
            hasMore = false;
        }

        wallpaperAdapter = new WallpaperAdapter();
        // The adapter keeps a back-reference to this fragment and the shared click target.
        wallpaperAdapter.fragment = this;
        wallpaperAdapter.clickTarget = clickTarget;

        binding.recyclerView.setAdapter(wallpaperAdapter);
        binding.recyclerView.addOnScrollListener(scrollListener);

        binding.iconView.setOnClickListener(new ViewClickListener(this));
        binding.refreshLayout.setOnRefreshListener(new RefreshListener(this));
        return binding.getRoot();
    }

    /**
     * Ad objects are released before super.onDestroy, skipping any that are null, including every
     * ad still in the controller's queue.
     */
    @Override
    public final void onDestroy() {
        BannerAdHolder adHolder = this.adHolder;
        if (adHolder != null) {
            BaseAdView adView = adHolder.adView;
            if (adView != null) {
                adView.destroy();
            }
        }

        if (nativeAdHolder != null) {
            NativeAd nativeAd = nativeAdHolder.nativeAd;
            if (nativeAd != null) {
                nativeAd.destroy();
            }
        }

        if (nativeAdController != null) {
            LinkedList nativeAds = nativeAdController.nativeAds;
            if (nativeAds != null && nativeAds.size() > 0) {
                for (int i = 0; i < nativeAds.size(); i++) {
                    NativeAd ad = (NativeAd) nativeAds.get(i);
                    if (ad != null) {
                        ad.destroy();
                    }
                }
            }
        }

        super.onDestroy();
    }

    /**
     * Returns early without an activity. The first call creates the view model and, for tab 1, may
     * raise the stored top count toward the remote value in steps of 10, at most while the static
     * launchCount is below 3. Then a reload is requested by needsRefresh or needsLoad, and pending
     * dialog flags are consumed.
     */
    @Override
    public final void loadData() {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        if (!initialized) {
            ViewModelFactory viewModelFactory = new ViewModelFactory(activity.getApplication(), 4);

            viewModel = (FavoriteCountViewModel) new ViewModelProvider(FlapFragmentTabClassM2.this, viewModelFactory).get(FavoriteCountViewModel.class);
            initialized = true;

            if (fragmentId == 1) {
                if (AppConstants.launchCount < 3) {
                    AppConstants.launchCount++;

                    int localTop = AppPrefs.getInstance(activity).getLocalTop();
                    int remoteTop = ((SharedPreferences) AppPrefs.getInstance(activity).backing).getInt("remote_top", -1);

                    // Worked example: local 20 and remote 35 store 30, then the next pass stores
                    // 35 because 40 is capped. A missing remote value defaults to -1, so nothing
                    // changes.
                    if (localTop < remoteTop) {
                        localTop += 10;
                        if (localTop >= remoteTop) {
                            localTop = remoteTop;
                        }
                        AppPrefs.getInstance(activity).setLocalTop(localTop);
                    }
                }
            }
        }

        // Either source triggers onReady, because the subclass flag is folded into needsLoad.
        if (needsRefresh()) {
            needsLoad = true;
        }

        if (needsLoad) {
            onReady();
        }

        // Each flag is reset before its dialog is shown, so each dialog appears once per raised
        // flag.
        if (UnlockCountDownTimer.isClassOneFinished) {
            UnlockCountDownTimer.isClassOneFinished = false;
            showRateDialog(FlapFragmentTabClassM2.this);
        }

        if (UnlockCountDownTimer.isRewardPending) {
            UnlockCountDownTimer.isRewardPending = false;
            FlapFragmentTabClass.showInfoDialog(FlapFragmentTabClassM2.this);
        }
    }

    /**
     * Restarts paging at page 0 and clears needsLoad before loading. onLoadFinished runs before
     * loadWallpapers, so subclasses clear their static flag as the reload begins.
     */
    @Override
    public final void onReady() {
        pageIndex = 0;
        needsLoad = false;
        onLoadFinished();
        loadWallpapers(pageIndex, 0, true);
    }

    @Override
    public void onLoadFinished() {
    }

    /**
     * These methods post their UI work to the handler, each with a FlapTabTask built with a
     * different code.
     */
    @Override
    public final void postUpdate() {
        handler.post(new FlapTabTask(this, 2));
    }

    @Override
    public final void postNotify() {
        handler.post(new FlapTabTask(this, 3));
    }

    @Override
    public final void showEmpty(final String msg) {
        // The message is handed to the posted runnable unchanged.
        handler.post(new TabMessageRunnable(14, this, msg));
    }

    @Override
    public final void postUpdateUi() {
        handler.post(new FlapTabTask(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Returns early, leaving adsInitialized false so a later call can retry, if the view, adapter,
     * activity or context is missing. Mode 0 builds a queued controller for several ads; any other
     * mode builds one holder. Ads load only when both ad switches are on and the tab id is 1 to 5,
     * because other ids leave the unit id null. The adapter gets the controller or holder even
     * when nothing loads.
     */
    public final void prepareList() {
        if (!adsInitialized && binding != null && wallpaperAdapter != null) {
            FragmentActivity activity = getActivity();
            Context context = getContext();
            if (activity == null || context == null) {
                return;
            }

            if (AppConstants.settings.getNativeAdMode() == 0) {
                int tabId = fragmentId;
                NativeAdController controller = new NativeAdController();
                controller.adUnitId = null;
                controller.adCount = 0;
                controller.loadedCount = 0;
                controller.loading = false;
                controller.nativeAds = new LinkedList<>();
                controller.activity = activity;
                controller.context = context;
                controller.tabId = tabId;
                nativeAdController = controller;
                // The number of native ads comes from settings.
                controller.adCount = AppConstants.settings.getNativeAdCount();
                NativeAdController current = nativeAdController;
                if (AppConstants.adsEnabled && AppConstants.settings.getAdsEnabled() == 1) {
                    int currentTab = current.tabId;
                    if (currentTab == 1) {
                        current.adUnitId = AppConstants.settings.getFirstTabAdUnitId();
                    } else if (currentTab == 2) {
                        current.adUnitId = AppConstants.settings.getSecondTabAdUnitId();
                    } else if (currentTab == 3) {
                        current.adUnitId = AppConstants.settings.getThirdTabAdUnitId();
                    } else if (currentTab == 4) {
                        current.adUnitId = AppConstants.settings.getFourthTabAdUnitId();
                    } else if (currentTab == 5) {
                        current.adUnitId = AppConstants.settings.getFifthTabAdUnitId();
                    }
                    if (current.adUnitId != null) {
                        current.loadAds();
                    }
                }
                wallpaperAdapter.adQueue = nativeAdController;
            } else {
                int tabId = fragmentId;
                NativeAdHolder holder = new NativeAdHolder();
                holder.adUnitId = null;
                holder.activity = activity;
                nativeAdHolder = holder;
                if (AppConstants.adsEnabled && AppConstants.settings.getAdsEnabled() == 1) {
                    if (tabId == 1) {
                        holder.adUnitId = AppConstants.settings.getFirstTabAdUnitId();
                    } else if (tabId == 2) {
                        holder.adUnitId = AppConstants.settings.getSecondTabAdUnitId();
                    } else if (tabId == 3) {
                        holder.adUnitId = AppConstants.settings.getThirdTabAdUnitId();
                    } else if (tabId == 4) {
                        holder.adUnitId = AppConstants.settings.getFourthTabAdUnitId();
                    } else if (tabId == 5) {
                        holder.adUnitId = AppConstants.settings.getFifthTabAdUnitId();
                    }
                    String adUnitId = holder.adUnitId;
                    if (adUnitId != null) {
                        // Video in the native ad starts muted. NativeAdLoadedListener receives the
                        // loaded ad for the holder, and AdListenerProxy receives the ad events.
                        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
                        builder.forNativeAd(new NativeAdLoadedListener(holder));
                        VideoOptions options = new VideoOptions.Builder().setStartMuted(true).build();
                        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(options).build());
                        builder.withAdListener(new AdListenerProxy(holder, 1)).build().loadAd(new AdRequest.Builder().build());
                    }
                }
                wallpaperAdapter.singleAdHolder = nativeAdHolder;
            }

            adsInitialized = true;
        }
    }

    /**
     * Other tabs always reload through onReady. Tab 1 reloads only while the static launchCount is
     * below 3 and the local top is below the remote one, raising it by up to 10 as in loadData.
     * For example, once launchCount reaches 3, a refresh on tab 1 only stops the spinner. The
     * spinner is stopped in every case, even without a context.
     */
    public void reloadAll() {
        Context context = getContext();

        if (context != null) {
            if (fragmentId == 1) {
                boolean canRaise = true;
                if (AppConstants.launchCount < 3) {
                    AppConstants.launchCount++;
                } else {
                    canRaise = false;
                }
                if (canRaise) {
                    int localTop = AppPrefs.getInstance(context).getLocalTop();
                    int remoteTop = ((SharedPreferences) AppPrefs.getInstance(context).backing).getInt("remote_top", -1);

                    if (localTop < remoteTop) {
                        localTop += 10;
                        if (localTop >= remoteTop) {
                            localTop = remoteTop;
                        }
                        AppPrefs.getInstance(context).setLocalTop(localTop);
                        onReady();
                        binding.refreshLayout.setRefreshing(false);
                    }
                }
            } else {
                onReady();
            }
        }
        binding.refreshLayout.setRefreshing(false);
    }
}

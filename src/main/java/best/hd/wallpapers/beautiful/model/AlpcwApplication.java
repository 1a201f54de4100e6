package best.hd.wallpapers.beautiful.model;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import action.AdDismissAction;
import cache.ImageCacheProvider;
import app.db.FavoriteDao;
import app.db.WpsDbHelper;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.google.android.gms.ads.MobileAds;

import java.lang.reflect.Field;
import java.util.Date;

/**
 * Sets up image loading and ads, tracks the foreground activity, and shows an app open ad from onStart.
 */
public class AlpcwApplication extends Application implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {

    public Activity currentActivity;

    /**
     * Đối tượng quản lý quảng cáo app open
     */
    public AppOpenAdManager appOpenAdManager;


    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);

        // Every step below runs in order. If one throws, the rest are skipped and appOpenAdManager
        // stays null.
        try {
            AppConstants.packageName = getPackageName();

            // Copied into AppConstants.openAdDisabled, which onStart checks before showing an ad.
            AppConstants.openAdDisabled = ((SharedPreferences) AppPrefs.getInstance(this).backing).getBoolean("afok_open_disable", false);

            // Khởi tạo Fresco
            Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setCacheKeyFactory(ImageCacheProvider.getCacheKeyFactory(AppConstants.packageName)).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build());
            // Khởi tạo Admob
            MobileAds.initialize(getApplicationContext(), new AdsInitListener());

            // Khởi tạo đăng ký lắng nghe App Open
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

            // reset quyền hiển thị quảng cáo
            AppConstants.adShowing = false;

            // Khởi tạo quảng cáo App Open
            appOpenAdManager = new AppOpenAdManager(this);
        } catch (Exception e) {
            // Falls back to a default Fresco setup so image views still get a pipeline.
            Fresco.initialize(this);
            e.printStackTrace();
        }
        // Replaces the static Typeface.SERIF so serif text uses the bundled font. Only the two
        // reflection exceptions are caught here.
        try {
            Typeface typeface = Typeface.createFromAsset(getAssets(), "gilldiplaycs.otf");
            Field field = Typeface.class.getDeclaredField("SERIF");
            field.setAccessible(true);
            field.set(null, typeface);
        } catch (NoSuchFieldException | IllegalAccessException ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void onCreate(LifecycleOwner owner) {
    }

    @Override
    public void onResume(LifecycleOwner owner) {

    }

    @Override
    public void onPause(LifecycleOwner owner) {

    }

    @Override
    public void onStop(LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {

    }

    @Override
    public void onStart(LifecycleOwner owner) {
        AppOpenAdManager appOpenAdManager = this.appOpenAdManager;
        Activity activity = currentActivity;
        // Throws NullPointerException right away if appOpenAdManager is null.
        appOpenAdManager.getClass();

        AdDismissAction onDismiss = new AdDismissAction(appOpenAdManager, 10);
        // Shows nothing after an ad click, when open ads are disabled, or while an ad is already
        // up.
        if (AppConstants.adClicked || AppConstants.openAdDisabled || appOpenAdManager.showing) {
            return;
        }
        // a loaded ad is only shown within 4 hours of loading
        if (appOpenAdManager.appOpenAd == null || new Date().getTime() - appOpenAdManager.loadTime >= 14400000) {

            // When there is no ad, or it was loaded 14400000 ms (4 × 3600000) or more ago, this
            // call only loads and shows nothing.
            appOpenAdManager.loadAd(activity);
            return;
        }
        final AppOpenFullScreenCallback appOpenFullScreenCallback = new AppOpenFullScreenCallback(appOpenAdManager, onDismiss, activity);
        appOpenAdManager.appOpenAd.setFullScreenContentCallback(appOpenFullScreenCallback);
        // While showing is true, onActivityStarted stops updating currentActivity.
        appOpenAdManager.showing = true;
        AppConstants.adShowing = true;
        appOpenAdManager.appOpenAd.show(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Activities started while an ad is up are not recorded, so currentActivity keeps the
        // activity the ad was shown on. Without a manager (a failed setup) every start is recorded.
        if (appOpenAdManager == null || !appOpenAdManager.showing) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }


    /**
     * Lazily opens wps.db once per process, with double-checked locking on FavoriteDao.class.
     * Write-ahead logging is turned off on that connection.
     */
    public FavoriteDao getDatabase() {
        if (FavoriteDao.instance == null) {
            synchronized (FavoriteDao.class) {
                if (FavoriteDao.instance == null) {
                    FavoriteDao dao = new FavoriteDao();
                    (dao.database = new WpsDbHelper(this, "wps.db", null, 1).getWritableDatabase()).disableWriteAheadLogging();
                    FavoriteDao.instance = dao;
                }
            }
        }
        return FavoriteDao.instance;
    }
}

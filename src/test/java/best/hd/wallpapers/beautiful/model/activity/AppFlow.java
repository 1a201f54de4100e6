package best.hd.wallpapers.beautiful.model.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import ads.InterstitialManager;

import app.db.FavoriteDao;

import best.hd.wallpapers.beautiful.StubServer;
import best.hd.wallpapers.beautiful.model.AppConstants;
import best.hd.wallpapers.beautiful.model.AppPrefs;
import best.hd.wallpapers.beautiful.model.UnlockCountDownTimer;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentFirst;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentFlapHot;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentFlapNew;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentFlapRandom;
import best.hd.wallpapers.beautiful.model.activity.falpm2.FlapFragmentFlapHotM2;
import best.hd.wallpapers.beautiful.model.activity.falpm2.FlapFragmentFlapNewM2;
import best.hd.wallpapers.beautiful.model.activity.falpm2.FlapFragmentFlapRandomM2;
import best.hd.wallpapers.beautiful.model.moda.ModaSettings;
import best.hd.wallpapers.beautiful.model.moda.ModaWpsm;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import queue.RequestQueueProvider;
import wallpaper.web.DatabaseHolder;
import wallpaper.web.FavoriteDatabase;
import wallpaper.web.MainHandlerHolder;
import wallpaper.web.WallpaperDatabaseHolder;
import wallpaper.web.WallpaperRepository;

/**
 * Test side: resets the app's process-wide state, starts the app from its launcher against the server
 * stand-in, waits on the main looper, and records the URLs of the requests the app's queue finishes.
 */
public final class AppFlow {
    /** URLs of this test's requests that the app's queue finished, in the order they finished. */
    public static final List<String> finished = Collections.synchronizedList(new ArrayList<>());
    private static ProxySelector proxies;
    private static volatile int firstSequence = Integer.MAX_VALUE;
    private static final RequestQueue.RequestFinishedListener<Object> RECORDER = (Request<Object> r) -> {
        if (r.getSequence() > firstSequence) {
            finished.add(r.getUrl());
        }
    };

    private AppFlow() {}

    /**
     * Statics outlive a test's application: drop them all, and cancel an earlier test's requests so
     * that no answer of theirs reaches this test.
     */
    public static void reset() throws Exception {
        StubServer.ensureRunning();
        AppPrefs.instance = null;
        FavoriteDao.instance = null;
        WallpaperRepository.instance = null;
        WallpaperDatabaseHolder.instance = null;
        FavoriteDatabase.instance = null;
        DatabaseHolder.instance = null;
        MainHandlerHolder.instance = null;
        AppConstants.settings = new ModaSettings();
        AppConstants.serverIndex = 0;
        AppConstants.launchCount = 0;
        AppConstants.unlockTimer = null;
        AppConstants.adClicked = AppConstants.adShowing = AppConstants.openAdDisabled = false;
        AppConstants.adsEnabled = true;
        AlpwActivityMain.startedCount = 0;
        FlapFragmentFirst.dataStale = false;
        UnlockCountDownTimer.isRunning = UnlockCountDownTimer.isUnlockMode = false;
        UnlockCountDownTimer.isClassOneFinished = UnlockCountDownTimer.isRewardPending = false;
        UnlockCountDownTimer.durationMillis = 600000;
        FlapFragmentFlapNew.refreshPending = FlapFragmentFlapHot.refreshPending = FlapFragmentFlapRandom.refreshPending = false;
        FlapFragmentFlapNewM2.reloadPending = FlapFragmentFlapHotM2.reloadPending = FlapFragmentFlapRandomM2.reloadPending = false;
        InterstitialManager.instance = null;
        InterstitialManager.showing = InterstitialManager.resumed = false;
        InterstitialManager.showCount = 0;
        InterstitialManager.intervalMillis = 60000;
        InterstitialManager.dailyCap = 20;
        RequestQueue queue = RequestQueueProvider.getInstance(RuntimeEnvironment.getApplication()).requestQueue;
        queue.cancelAll(request -> true);
        queue.removeRequestFinishedListener(RECORDER);
        queue.addRequestFinishedListener(RECORDER);
        firstSequence = queue.getSequenceNumber();
        finished.clear();
    }

    /** Runs the main looper, 50 ms of its clock at a time, until the condition holds, at most tries times. */
    public static boolean idleUntil(int tries, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < tries; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** Waits, at most about a minute, for what the network and the main looper bring. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        idleUntil(1200, done);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /** How many of this test's finished requests name urlPart. */
    public static int count(String urlPart) {
        synchronized (finished) {
            return (int) finished.stream().filter(url -> url.contains(urlPart)).count();
        }
    }

    /** Requests to this host fail to connect until bringBack(). */
    public static void takeDown(String host) throws IOException {
        proxies = ProxySelector.getDefault();
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        final Proxy dead = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", port));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(host.equals(uri.getHost()) ? dead : Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
    }

    public static void bringBack() {
        if (proxies != null) {
            ProxySelector.setDefault(proxies);
            proxies = null;
        }
    }

    /** The file names of a list of wallpapers; none for a list not made yet. */
    public static List<String> names(List<?> items) {
        List<String> names = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                names.add(((ModaWpsm) item).getFilename());
            }
        }
        return names;
    }

    public static void settings(String json) {
        AppConstants.settings = new Gson().fromJson(json, ModaSettings.class);
    }

    /** Shows the fragment in a plain FragmentActivity, resumed. */
    public static <T extends Fragment> T host(T fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** Draws the window count times, 100 ms apart, each at its frame time as a device does, so view animations advance. */
    public static void draw(View root, int count) {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < count; i++) {
            ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
            root.draw(new Canvas(bitmap));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Selects every other tab of the bar, then the first again. */
    public static void roundTrip(TabLayout bar) {
        for (int i = 1; i <= bar.getTabCount(); i++) {
            bar.getTabAt(i % bar.getTabCount()).select();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** The next screen the app started, which must be of the given class, started as the app asked. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = app().getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The launcher loads the server's settings and asks for the tabs screen; the settings' layoutModel is set as parsed. */
    public static Intent launch(int layoutModel) throws InterruptedException {
        Robolectric.buildActivity(AlpwActivityFirst.class).setup();
        until(() -> app().peekNextStartedActivity() != null);
        Gson gson = new Gson();
        JsonObject json = gson.toJsonTree(AppConstants.settings).getAsJsonObject();
        json.addProperty("layoutModel", layoutModel);
        AppConstants.settings = gson.fromJson(json, ModaSettings.class);
        Intent intent = app().getNextStartedActivity();
        assertEquals(AlpwActivityTabs.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static AlpwActivityTabs tabs(int layoutModel) throws InterruptedException {
        return Robolectric.buildActivity(AlpwActivityTabs.class, launch(layoutModel)).setup().get();
    }
}

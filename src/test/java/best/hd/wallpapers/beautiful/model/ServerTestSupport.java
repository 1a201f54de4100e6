package best.hd.wallpapers.beautiful.model;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.db.FavoriteDao;

import best.hd.wallpapers.beautiful.model.activity.AlpwActivityMain;
import best.hd.wallpapers.beautiful.model.moda.ModaSettings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import queue.RequestQueueProvider;
import wallpaper.web.DatabaseHolder;
import wallpaper.web.FavoriteDatabase;
import wallpaper.web.MainHandlerHolder;
import wallpaper.web.WallpaperDatabaseHolder;
import wallpaper.web.WallpaperRepository;

/**
 * Test support (T4): clears the app's process-wide statics that Robolectric does not reset between
 * tests, waits on the main looper, records the URLs the app's request queue finishes, and takes a
 * host of the server list "down" by routing it to a closed port.
 */
public final class ServerTestSupport {
    public final List<String> finishedUrls = Collections.synchronizedList(new ArrayList<>());
    private final RequestQueue.RequestFinishedListener<Object> recorder = (Request<Object> r) -> finishedUrls.add(r.getUrl());
    private ProxySelector savedSelector;

    /** Fresh statics, then records the URLs of requests that finish from now on. */
    public ServerTestSupport(android.content.Context context) throws InterruptedException {
        resetStatics();
        // Lets answers to an earlier test's requests land before recording starts.
        idleUntil(3, () -> false);
        RequestQueueProvider.getInstance(context).requestQueue.addRequestFinishedListener(recorder);
    }

    public static void resetStatics() {
        AppPrefs.instance = null;
        FavoriteDao.instance = null;
        WallpaperRepository.instance = null;
        WallpaperDatabaseHolder.instance = null;
        FavoriteDatabase.instance = null;
        DatabaseHolder.instance = null;
        MainHandlerHolder.instance = null;
        AppConstants.settings = new ModaSettings();
        AppConstants.pendingCount = 0;
        AppConstants.launchCount = 0;
        AlpwActivityMain.startedCount = 0;
        UnlockCountDownTimer.isRunning = false;
    }

    /** Shows the fragment in a plain FragmentActivity, resumed. */
    public static <T extends Fragment> T host(T fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    public static void settings(String json) {
        AppConstants.settings = new Gson().fromJson(json, ModaSettings.class);
    }

    /** Requests to this host fail to connect from now on, until close(). */
    public void takeDown(String host) throws IOException {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        final Proxy dead = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", port));
        savedSelector = ProxySelector.getDefault();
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

    public int count(String urlPart) {
        int n = 0;
        synchronized (finishedUrls) {
            for (String url : finishedUrls) {
                if (url.contains(urlPart)) {
                    n++;
                }
            }
        }
        return n;
    }

    public void close(android.content.Context context) {
        RequestQueueProvider.getInstance(context).requestQueue.removeRequestFinishedListener(recorder);
        if (savedSelector != null) {
            ProxySelector.setDefault(savedSelector);
        }
    }

    /** Runs the main looper until the condition holds or about 20 s have passed. */
    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        return idleUntil(200, condition);
    }

    /** Runs the main looper until the condition holds, at most tries times 100 ms. */
    public static boolean idleUntil(int tries, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < tries; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}

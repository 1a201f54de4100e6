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

import app.db.FavoriteDao;

import best.hd.wallpapers.beautiful.StubServer;
import best.hd.wallpapers.beautiful.model.AppConstants;
import best.hd.wallpapers.beautiful.model.AppPrefs;
import best.hd.wallpapers.beautiful.model.UnlockCountDownTimer;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentFlapHot;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentFlapNew;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentFlapRandom;
import best.hd.wallpapers.beautiful.model.activity.falpm2.FlapFragmentFlapHotM2;
import best.hd.wallpapers.beautiful.model.activity.falpm2.FlapFragmentFlapNewM2;
import best.hd.wallpapers.beautiful.model.activity.falpm2.FlapFragmentFlapRandomM2;
import best.hd.wallpapers.beautiful.model.moda.ModaSettings;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import wallpaper.web.FavoriteDatabase;
import wallpaper.web.WallpaperDatabaseHolder;

/** Test side: starts the app from its launcher against the server stand-in and waits on the main looper. */
public final class AppFlow {
    private AppFlow() {}

    /** Statics outlive a test's application: drop those the screens read. */
    public static void reset() throws Exception {
        StubServer.ensureRunning();
        AppPrefs.instance = null;
        FavoriteDao.instance = null;
        FavoriteDatabase.instance = null;
        WallpaperDatabaseHolder.instance = null;
        AppConstants.launchCount = 0;
        AlpwActivityMain.startedCount = 0;
        UnlockCountDownTimer.isClassOneFinished = false;
        UnlockCountDownTimer.isRewardPending = false;
        FlapFragmentFlapNew.refreshPending = FlapFragmentFlapHot.refreshPending = FlapFragmentFlapRandom.refreshPending = false;
        FlapFragmentFlapNewM2.reloadPending = FlapFragmentFlapHotM2.reloadPending = FlapFragmentFlapRandomM2.reloadPending = false;
    }

    public static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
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

    public static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** The next screen the app started, which must be of the given class, started as the app asked. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = app().getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The launcher loads the server's settings and starts the tabs screen; the settings' layoutModel is set as parsed. */
    public static AlpwActivityTabs tabs(int layoutModel) throws InterruptedException {
        Robolectric.buildActivity(AlpwActivityFirst.class).setup();
        until(() -> app().peekNextStartedActivity() != null);
        Gson gson = new Gson();
        JsonObject json = gson.toJsonTree(AppConstants.settings).getAsJsonObject();
        json.addProperty("layoutModel", layoutModel);
        AppConstants.settings = gson.fromJson(json, ModaSettings.class);
        return next(AlpwActivityTabs.class);
    }
}

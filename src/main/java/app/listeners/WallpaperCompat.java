/*
 * Holds static one-line wrappers around platform calls for permissions, the notification service,
 * layer drawables, network security policy and text layout direction. The class has only static
 * members and keeps no state.
 */
package app.listeners;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.security.NetworkSecurityPolicy;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.view.Gravity;

import best.hd.wallpapers.beautiful.model.activity.AlpwActivityWpsbg;

public abstract class WallpaperCompat {

    /**
     * Returns the NotificationManager typed as Object, so callers must cast it.
     */
    public static Object getNotificationManager(final Context context) {
        return context.getSystemService(NotificationManager.class);
    }

    public static void requestStoragePermissions(Activity activity, String[] strArr) {
        // The results arrive in the activity's onRequestPermissionsResult tagged with request code
        // 12345, which that handler must match.
        activity.requestPermissions(strArr, 12345);
    }

    public static void setIconGravity(LayerDrawable layerDrawable) {
        // Index 1 is the second layer, so the drawable needs at least two layers. That layer is
        // centered within the drawable's bounds.
        layerDrawable.setLayerGravity(1, Gravity.CENTER);
    }

    public static void setIconSize(LayerDrawable layerDrawable, int i, int i2) {
        // i and i2 are the width and height given to the second layer, in pixels.
        layerDrawable.setLayerSize(1, i, i2);
    }

    public static void checkCleartextTraffic(NetworkSecurityPolicy networkSecurityPolicy) {
        networkSecurityPolicy.isCleartextTrafficPermitted();
    }

    public static boolean shouldShowStoragePermissionRationale(AlpwActivityWpsbg alpwActivityWpsbg) {
        // Asks only about WRITE_EXTERNAL_STORAGE. True means the user has denied it before and an
        // explanation should be shown before asking again.
        return alpwActivityWpsbg.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    public static void setTextDirectionCompat(StaticLayout.Builder builder, TextDirectionHeuristic textDirectionHeuristic) {
        builder.setTextDirection(textDirectionHeuristic);
    }
}

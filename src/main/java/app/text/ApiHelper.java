/*
 * Static wrappers around Android calls for notification channels, receiver registration and bitmap
 * decoding options. Each wrapper except noOp uses members added in API 26, so calling them below
 * that level fails. Each of the two channel ids here is shared by a create method and a get
 * method, so the getter finds a channel made from the matching creator.
 */
package app.text;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public abstract class ApiHelper {
    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        // Returns null if no channel with this id exists yet.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static void registerReceiverForAll(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // Broadcasts from other apps are not delivered.
        context.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static NotificationChannel createOfflineChannel(int importance) {
        // Same id as getOfflineChannel. The channel takes effect only once it is passed to
        // NotificationManager.createNotificationChannel.
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", importance);
    }

    public static NotificationChannel getOfflineChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("offline_notification_channel");
    }

    public static NotificationChannel createAvailabilityChannel(String name) {
        // The id must equal getAvailabilityChannel's.
        return new NotificationChannel("com.google.android.gms.availability", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static Intent registerStickyCompat(Context context, IntentFilter intentFilter) {
        // With a null receiver nothing stays registered. The call only returns the current sticky
        // broadcast matching the filter, or null if there is none.
        return context.registerReceiver(null, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void noOp() {
    }

    public static void disableBadge(NotificationChannel notificationChannel) {
        // Takes effect only if applied before the channel is created with the system.
        notificationChannel.setShowBadge(false);
    }

    public static void registerReceiverWithFlags(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        context.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void setPreferredColorSpaceOpts(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }
}

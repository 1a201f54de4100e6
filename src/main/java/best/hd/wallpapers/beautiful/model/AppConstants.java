/*
 * Process-wide mutable state kept in static fields: launch, rating and ad-enable flags, the chosen
 * server index, the loaded settings object, baseline screen size and density values, and the flags
 * that app-open ad callbacks update while an ad is shown or clicked.
 */
package best.hd.wallpapers.beautiful.model;

import best.hd.wallpapers.beautiful.model.moda.ModaSettings;

public abstract class AppConstants {
    public static String packageName = null;

    /**
     * The afok_open_disable preference, read when the application starts.
     */
    public static boolean openAdDisabled = false;

    public static boolean firstLaunch = false;

    public static int serverIndex;

    public static ModaSettings settings = new ModaSettings();

    public static boolean adsEnabled = true;


    public static int baseWidth = 480;
    public static int baseHeight = 800;
    public static int dpiLarge = 240;
    public static int dpiNormal = 160;
    public static int dpiLargeAlt = 240;
    public static int dpiNormalAlt = 160;


    public static boolean rated = false;


    public static int launchCount = 0;

    /**
     * Cleared by AppOpenFullScreenCallback when an ad is dismissed or fails to show.
     */
    public static boolean adShowing = false;
    public static boolean adPending = false;
    public static boolean adClicked = false;
    public static boolean adLocked = false;

    public static UnlockCountDownTimer unlockTimer = null;
}

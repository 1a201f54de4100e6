package best.hd.wallpapers.beautiful.model;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentTabClass;
import best.hd.wallpapers.beautiful.model.drawee.AlpcwPhotoDraweeView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Singleton holder for the native methods. All of them return strings produced in native code.
 */
public class AlpcwUtil {

    static volatile AlpcwUtil mInstance;


    public native String npwDownloadWpsm(Context context, SimpleDraweeView simpleDraweeView, String url, int numberOfItems);

    public native String npwLoadMoreIcon(Context context, SimpleDraweeView simpleDraweeView, String url);

    public native String npwLoadMoreLink(Context context, NalpVolleyConnect nalpVolleyConnect, String random);

    public native String npwUntieName(Context context, String str, int a2);

    public native String npwLoadPlusRatingLink(Context context, NalpVolleyConnect nalpVolleyConnect, String random, int number);

    public native String npwDownloadWpsbg(Context context, AlpcwPhotoDraweeView adapClickLImage, String rpsm, int adapClickPosition);

    public native String npwLoadSettingsLink(Activity activity, NalpVolleyConnect nalpVolleyConnect, String random, int number, int settingAd, int number2);

    public native String npwLoadWpsmList(Context context, FlapFragmentTabClass mfrp, NalpVolleyConnect nalpVolleyConnect, String str, int index0, int number, int number2, int adapClickPosition, boolean verticalMode);

    static {
        // Loads libtest.so when the class initializes. If loading fails, every use of the class
        // fails.
        System.loadLibrary("test");
    }



    /**
     * Maps the wpsm_limit preference to three limits, and unlocking raises their size from 2 to 3.
     * Locked with limit 1 gives 2, -1, -2. Unlocked with limit 2 gives 3, 3, -3. A missing value
     * (-1) or any other value gives 2 or 3 for the first two and 0 for the third.
     */
    public static void updateWpsmLimits(Context context) {
        int limit = ((SharedPreferences) AppPrefs.getInstance(context).backing).getInt("wpsm_limit", -1);
        // Not a pure read: isAllUnlocked can also update the need-check flag.
        boolean isAllUnlocked = isAllUnlocked(context);

        switch (limit) {
            case 1:
                if (isAllUnlocked) {
                    AppConstants.settings.setFirstLimit(3);
                    AppConstants.settings.setSecondLimit(-1);
                    AppConstants.settings.setThirdLimit(-3);
                    break;
                }
                AppConstants.settings.setFirstLimit(2);
                AppConstants.settings.setSecondLimit(-1);
                AppConstants.settings.setThirdLimit(-2);
                break;
            case 2:
                if (isAllUnlocked) {
                    AppConstants.settings.setFirstLimit(3);
                    AppConstants.settings.setSecondLimit(3);
                    AppConstants.settings.setThirdLimit(-3);
                    break;
                }
                AppConstants.settings.setFirstLimit(2);
                AppConstants.settings.setSecondLimit(2);
                AppConstants.settings.setThirdLimit(-2);
                break;
            default:
                if (isAllUnlocked) {
                    AppConstants.settings.setFirstLimit(3);
                    AppConstants.settings.setSecondLimit(3);
                    AppConstants.settings.setThirdLimit(0);
                    break;
                }
                AppConstants.settings.setFirstLimit(2);
                AppConstants.settings.setSecondLimit(2);
                AppConstants.settings.setThirdLimit(0);
                break;
        }
    }

    /**
     * Kiểm tra đã mở khóa tất cả hay chưa
     *
     * @param context - context
     * @return - true nếu đã mở khóa tất cả, false nếu chưa
     */
    public static boolean isAllUnlocked(Context context) {
        SharedPreferences prefs = (SharedPreferences) AppPrefs.getInstance(context).backing;
        boolean isUnlockedAll = prefs.getBoolean("is_fok_unlocked_all", false);
        // With a positive click threshold, the unlocked flag only counts once wpsbg_clicked_count
        // reaches it. With threshold 5, a count of 3 returns false and a count of 5 returns true.
        // A threshold of 0 or less skips the count check.
        if (isUnlockedAll && AppConstants.settings.getClickThreshold() > 0) {
            int clickedCount = prefs.getInt("wpsbg_clicked_count", 0);
            if (clickedCount < AppConstants.settings.getClickThreshold()) {
                // Asks for the click check to run again while the count is below the threshold.
                AppPrefs.getInstance(context).setNeedCheckWpsbgClicked(true);
                return false;
            }
            AppPrefs.getInstance(context).setNeedCheckWpsbgClicked(false);
        }
        return prefs.getBoolean("is_fok_unlocked_all", false);
    }

    /**
     * Lazy singleton, double-checked on the volatile mInstance.
     */
    public static AlpcwUtil getInstance() {
        if (mInstance == null) {
            synchronized (AlpcwUtil.class) {
                if (mInstance == null) {
                    mInstance = new AlpcwUtil();
                }
            }
        }
        return mInstance;
    }
}

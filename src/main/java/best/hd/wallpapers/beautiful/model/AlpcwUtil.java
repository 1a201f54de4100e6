/*
 * Joins a path onto one entry of the server_base_urls string array through npwUntieName, which
 * every instance method calls. The address is then shown in a Fresco view, queued as a request
 * through NalpVolleyConnect, or simply returned. The static methods turn stored preferences into
 * unlock state: isAllUnlocked combines the unlocked flag with a click threshold from
 * AppConstants.settings, and updateWpsmLimits uses that result with the wpsm_limit preference to
 * set three limits on the same settings object.
 */
package best.hd.wallpapers.beautiful.model;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import best.hd.wallpapers.beautiful.R;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentTabClass;
import best.hd.wallpapers.beautiful.model.activity.falpm2.FlapFragmentTabClassM2;
import best.hd.wallpapers.beautiful.model.drawee.AlpcwPhotoDraweeView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Singleton holder for the server calls: each builds the address of a path on one of the servers
 * of server_base_urls, hands it to Fresco or to NalpVolleyConnect, and returns it.
 */
public class AlpcwUtil {

    /**
     * volatile so that the double-checked getInstance publishes a fully built instance to other
     * threads.
     */
    static volatile AlpcwUtil mInstance;


    public String npwDownloadWpsm(Context context, SimpleDraweeView simpleDraweeView, String path, int serverIndex) {
        String address = npwUntieName(context, path, serverIndex);
        simpleDraweeView.setImageURI(address);
        return address;
    }

    /**
     * Takes the server from AppConstants.serverIndex instead of from a caller-given index.
     */
    public String npwLoadMoreIcon(Context context, SimpleDraweeView simpleDraweeView, String path) {
        String address = npwUntieName(context, path, AppConstants.serverIndex);
        simpleDraweeView.setImageURI(address);
        return address;
    }

    /**
     * Only builds the address on the current server; no request is queued here.
     */
    public String npwLoadMoreLink(Context context, NalpVolleyConnect nalpVolleyConnect, String path) {
        return npwUntieName(context, path, AppConstants.serverIndex);
    }

    /**
     * The address of the path on the server of index serverIndex; no path gives no address.
     */
    public String npwUntieName(Context context, String path, int serverIndex) {
        // A null path returns before resources are read, so callers such as npwDownloadWpsm pass
        // null on to the view.
        if (path == null) {
            return null;
        }
        // Plain concatenation with no separator: with server_base_urls {"A/", "B/"}, index 1 and
        // path "x.json" the result is "B/x.json". An index outside the array throws
        // ArrayIndexOutOfBoundsException, and the array is read from resources on every call.
        return context.getResources().getStringArray(R.array.server_base_urls)[serverIndex] + path;
    }

    public String npwLoadPlusRatingLink(Context context, NalpVolleyConnect nalpVolleyConnect, String path, int serverIndex) {
        String address = npwUntieName(context, path, serverIndex);
        // The context is cast to Activity, so a non-Activity context throws ClassCastException.
        nalpVolleyConnect.doGetPlusRatingsLink((Activity) context, address);
        return address;
    }

    public String npwDownloadWpsbg(Context context, AlpcwPhotoDraweeView photoView, String path, int serverIndex) {
        String address = npwUntieName(context, path, serverIndex);
        // Passing the current controller as the old one lets Fresco reuse it while building the
        // new one for this address.
        photoView.setController(Fresco.newDraweeControllerBuilder().setUri(address).setOldController(photoView.getController()).build());
        return address;
    }

    /**
     * Asks server serverIndex for the settings; otherServerIndex is the other server.
     */
    public String npwLoadSettingsLink(Activity activity, NalpVolleyConnect nalpVolleyConnect, String path, int serverIndex, int otherServerIndex, int attempt) {
        String address = npwUntieName(activity, path, serverIndex);
        // serverIndex, otherServerIndex and attempt are passed through unchanged, and only
        // serverIndex shapes the address.
        nalpVolleyConnect.doGetSettingsLink(activity, address, serverIndex, otherServerIndex, attempt);
        return address;
    }

    /**
     * Asks server serverIndex for a list. A paged tab selects page when it arrives; an endless tab
     * passes requestType on and replaces its list when clearList is set. Both start at attempt 0.
     */
    public String npwLoadWpsmList(Context context, FlapFragmentTabClass tab, NalpVolleyConnect nalpVolleyConnect, String path, int serverIndex, int cursorIndex, int page, int requestType, boolean clearList) {
        String address = npwUntieName(context, path, serverIndex);
        // FlapFragmentTabClassM2 is a subtype of FlapFragmentTabClass, so this test routes those
        // tabs to the M2 call. page is used only by the other branch, and requestType and
        // clearList only by this one.
        if (tab instanceof FlapFragmentTabClassM2) {
            nalpVolleyConnect.doGetWpsmListLinkM2((FlapFragmentTabClassM2) tab, address, 0, requestType, clearList);
        } else {
            nalpVolleyConnect.doGetWpsmListLink(tab, address, 0, page);
        }
        return address;
    }

    public static void updateWpsmLimits(Context context) {
        // -1 when the preference is unset, which lands in the default branch like any value other
        // than 1 or 2.
        int limit = ((SharedPreferences) AppPrefs.getInstance(context).backing).getInt("wpsm_limit", -1);
        // Read before the switch; isAllUnlocked may also call setNeedCheckWpsbgClicked as a side
        // effect.
        boolean isAllUnlocked = isAllUnlocked(context);

        // Being unlocked raises each positive limit from 2 to 3 and a negative third limit from -2
        // to -3. For example, wpsm_limit 1 while locked gives 2, -1, -2, and the default case
        // while unlocked gives 3, 3, 0.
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
        // A threshold of 0 or less skips the click check, and the stored flag alone decides.
        if (isUnlockedAll && AppConstants.settings.getClickThreshold() > 0) {
            int clickedCount = prefs.getInt("wpsbg_clicked_count", 0);
            // With threshold 5, for example, 3 stored clicks return false and mark the check as
            // needed, while 5 clicks clear that mark and fall through to the flag.
            if (clickedCount < AppConstants.settings.getClickThreshold()) {
                AppPrefs.getInstance(context).setNeedCheckWpsbgClicked(true);
                return false;
            }
            AppPrefs.getInstance(context).setNeedCheckWpsbgClicked(false);
        }
        // Rereads the flag, which is true whenever the threshold branch was passed.
        return prefs.getBoolean("is_fok_unlocked_all", false);
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second null
     * test stops two racing threads from each creating one.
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

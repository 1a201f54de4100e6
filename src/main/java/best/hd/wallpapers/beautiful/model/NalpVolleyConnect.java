/*
 * Queues network requests for settings, rating links and wallpaper lists on the queue from
 * RequestQueueProvider. Each method wraps the address in a RequestTask together with two handler
 * objects built from this instance and the caller's values, so results arrive through those
 * handlers rather than as return values. The list methods drop the call when the tab or its
 * context is null; otherwise they mark the tab active and post a UI update before queuing the
 * request.
 */
package best.hd.wallpapers.beautiful.model;

import android.app.Activity;
import android.content.Context;

import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentTabClass;
import best.hd.wallpapers.beautiful.model.activity.falpm2.FlapFragmentTabClassM2;

import queue.RequestQueueProvider;
import request.RequestTask;
import settings.SettingsResponseListener;
import wallpaper.web.WallpaperRepository;

public class NalpVolleyConnect {

    /**
     * volatile so that the double-checked getInstance publishes a fully built instance to other
     * threads.
     */
    static volatile NalpVolleyConnect mInstance;

    public static NalpVolleyConnect getInstance() {
        if (mInstance == null) {
            synchronized (NalpVolleyConnect.class) {
                if (mInstance == null) {
                    mInstance = new NalpVolleyConnect();
                }
            }
        }
        return mInstance;
    }

    /**
     * From AlpcwUtil.npwLoadSettingsLink, link, settingAd and buttonTypeFalp carry serverIndex,
     * otherServerIndex and attempt. The first handler gets link and the activity, and
     * LoadSettingsTask gets all three values plus the activity.
     */
    public void doGetSettingsLink(Activity activity, String ninaLink,
                                  int link, int settingAd, int buttonTypeFalp) {
        RequestQueueProvider.getInstance(activity)
                .addRequest(new RequestTask(ninaLink,
                        new SettingsResponseListener(this, link, activity),
                        new LoadSettingsTask(this,
                                buttonTypeFalp, activity, link, settingAd)));
    }

    /**
     * Both handlers, an AppPrefs and a WallpaperRepository, are built from this instance.
     */
    public void doGetPlusRatingsLink(Activity activity, String ninaLink) {
        RequestQueueProvider.getInstance(activity).addRequest(new RequestTask(ninaLink,
                new AppPrefs(this), new WallpaperRepository(this)));
    }

    public void doGetWpsmListLink(FlapFragmentTabClass flapFragmentTabClass,
                                  final String wpsmUrl,
                                  final int index, int loadMethod) {
        // With a null tab or a tab without a context, the method returns before the tab is marked
        // active or any request is queued.
        if (flapFragmentTabClass == null) {
            return;
        }
        Context nalpContext = flapFragmentTabClass.getContext();
        if (nalpContext == null) {
            return;
        }

        flapFragmentTabClass.active = true;
        flapFragmentTabClass
                .postUpdateUi();

        // The two WpsmListCallback objects take the same values in different orders (loadMethod,
        // index, url versus index, url, loadMethod), which selects two different constructors.
        RequestQueueProvider.getInstance(nalpContext)
                .addRequest(new RequestTask(wpsmUrl,
                        new WpsmListCallback(this,
                                flapFragmentTabClass, loadMethod, index, wpsmUrl),
                        new WpsmListCallback(this,
                                flapFragmentTabClass, index, wpsmUrl, loadMethod)));
    }

    public void doGetWpsmListLinkM2(FlapFragmentTabClassM2 flapFragmentTabClass,
                                    final String wpsmUrl,
                                    final int index, int loadMethod, boolean loadType) {
        if (flapFragmentTabClass == null) {
            return;
        }
        Context nalpContext = flapFragmentTabClass.getContext();
        if (nalpContext == null) {
            return;
        }

        flapFragmentTabClass.active = true;
        flapFragmentTabClass
                .postUpdateUi();

        // The argument order likewise selects each WpsmListCallbackM2 constructor: loadType comes
        // first in one and last in the other.
        RequestQueueProvider.getInstance(nalpContext)
                .addRequest(new RequestTask(wpsmUrl,
                        new WpsmListCallbackM2(this,
                                flapFragmentTabClass, loadType, index, wpsmUrl,
                                loadMethod),
                        new WpsmListCallbackM2(this,
                                flapFragmentTabClass, index, wpsmUrl, loadMethod,
                                loadType)));
    }

}

package support;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import best.hd.wallpapers.beautiful.model.AlpcwUtil;
import best.hd.wallpapers.beautiful.model.AppConstants;
import best.hd.wallpapers.beautiful.model.AppPrefs;
import best.hd.wallpapers.beautiful.model.NalpVolleyConnect;
import best.hd.wallpapers.beautiful.model.UnlockCountDownTimer;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentMore;
import best.hd.wallpapers.beautiful.model.moda.ModaMore;

import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import queue.RequestQueueProvider;

/**
 * Work run on a single-thread executor. Kind 4 loads the more-apps list of a FlapFragmentMore (the
 * target). Kind 5 runs once per viewer when a wallpaper is set: target is the wallpaper's file
 * name, context the viewer's activity.
 */
public final class WallpaperTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Context context;

    public WallpaperTask(int kind, Object target, Context context) {
        this.kind = kind;
        this.target = target;
        this.context = context;
    }

    @Override
    public final void run() {
        Context context = this.context;
        switch (this.kind) {
            case 4: {
                final FlapFragmentMore fragment = (FlapFragmentMore) this.target;
                List list;
                // This thread waits for the list; a failed request or body leaves the list empty.
                try {
                    String url = AlpcwUtil.getInstance().npwLoadMoreLink(context, NalpVolleyConnect.getInstance(), "settings/get_more_apps.php");
                    RequestFuture<String> future = RequestFuture.newFuture();
                    RequestQueueProvider.getInstance(context).addRequest(new StringRequest(url, future, future));
                    list = new ArrayList(Arrays.asList(new Gson().fromJson(future.get(), ModaMore[].class)));
                } catch (Exception e) {
                    e.printStackTrace();
                    list = new ArrayList();
                }
                final List items = list;
                fragment.handler.post(() -> {
                    fragment.adapter.items = items;
                    fragment.adapter.notifyDataSetChanged();
                    fragment.binding.progressBar.setVisibility(View.GONE);
                });
                return;
            }
            default: {
                // The set adds one to the wallpaper's rating on the server.
                String fileName = (String) this.target;
                AlpcwUtil.getInstance().npwLoadPlusRatingLink(context, NalpVolleyConnect.getInstance(), "settings/plus_rating.php?filename=" + Uri.encode(fileName), AppConstants.serverIndex);
                // Counted for the unlock: once the countdown has ended, isAllUnlocked waits for
                // this count to reach the click threshold. The set that reaches it brings the
                // reward dialog, as the countdown's end does when no count is asked for.
                SharedPreferences prefs = (SharedPreferences) AppPrefs.getInstance(context).backing;
                prefs.edit().putInt("wpsbg_clicked_count", prefs.getInt("wpsbg_clicked_count", 0) + 1).apply();
                if (prefs.getBoolean("needCheckWpsbgClickedCount", false) && AlpcwUtil.isAllUnlocked(context)) {
                    UnlockCountDownTimer.isRewardPending = true;
                }
                return;
            }
        }
    }
}

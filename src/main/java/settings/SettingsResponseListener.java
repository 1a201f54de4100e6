package settings;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import best.hd.wallpapers.beautiful.model.AlpcwUtil;
import best.hd.wallpapers.beautiful.model.AppConstants;
import best.hd.wallpapers.beautiful.model.AppPrefs;
import best.hd.wallpapers.beautiful.model.NalpVolleyConnect;
import best.hd.wallpapers.beautiful.model.activity.AlpwActivityTabs;
import best.hd.wallpapers.beautiful.model.moda.ModaSettings;

import com.google.gson.Gson;

import network.ResponseCallback;

/**
 * Takes the settings of the first server that answers: stores them, keeps that server for the
 * session and as the next start's first choice, and opens the tabs screen in place of the first
 * screen. A later answer from the other server finds the first screen finishing and is dropped.
 */
public final class SettingsResponseListener implements ResponseCallback {

    public final NalpVolleyConnect connection;
    public final int serverIndex;
    public final Activity activity;

    public SettingsResponseListener(NalpVolleyConnect connection, int serverIndex, Activity activity) {
        this.connection = connection;
        this.serverIndex = serverIndex;
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        if (activity.isFinishing()) {
            return;
        }
        ModaSettings settings;
        try {
            settings = new Gson().fromJson(response, ModaSettings.class);
        } catch (RuntimeException ex) {
            ex.printStackTrace();
            return;
        }
        if (settings == null) {
            return;
        }
        AppConstants.settings = settings;
        AppConstants.serverIndex = serverIndex;
        ((SharedPreferences) AppPrefs.getInstance(activity).backing).edit()
                .putInt("alpcw_fastest_server_index", serverIndex)
                .putInt("remote_top", settings.getTop())
                .apply();
        AlpcwUtil.updateWpsmLimits(activity);
        activity.startActivity(new Intent(activity, AlpwActivityTabs.class));
        activity.finish();
    }
}

/*
 * Runs one-time startup work when this fragment resumes: it switches ads on or off by network
 * country, derives grid cell sizes from the screen, and starts loading the settings file from one
 * or both servers. onCreateView only clears the static dataStale flag and inflates the layout.
 * onResume does the rest once per instance, guarded by settingsLoaded. It writes its results into
 * static fields of AppConstants and MainHandlerHolder.
 */
package best.hd.wallpapers.beautiful.model.activity.falp;

import app.databinding.ViewBindingBase;

import app.store.MainHandlerViewModel;
import app.store.ViewModelFactory;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import best.hd.wallpapers.beautiful.R;
import best.hd.wallpapers.beautiful.model.AlpcwUtil;
import best.hd.wallpapers.beautiful.model.NalpVolleyConnect;
import best.hd.wallpapers.beautiful.model.AppConstants;
import best.hd.wallpapers.beautiful.model.AppPrefs;

import wallpaper.web.MainHandlerHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FlapFragmentFirst extends Fragment {
    /**
     * Static, so every instance shares it; each new view sets it back to false.
     */
    public static boolean dataStale;
    /**
     * Set only after a resume that found an activity has finished the setup, so later resumes skip
     * all of it.
     */
    public boolean settingsLoaded = false;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        dataStale = false;
        return ((ViewBindingBase) DataBindingUtil.inflate(layoutInflater, 2131427392, viewGroup, false)).getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        // Without an activity nothing can be read, so setup is retried on a later resume with
        // settingsLoaded still false.
        if (activity == null || this.settingsLoaded) {
            return;
        }
        // The view model is only created here, scoped to this fragment; the returned instance is
        // not kept.
        new ViewModelProvider(this, new ViewModelFactory(activity.getApplication(), 1)).get(MainHandlerViewModel.class);
        // Upper-casing with Locale.ROOT keeps the comparisons below independent of the device
        // language, and trim drops surrounding whitespace.
        String country = ((TelephonyManager) activity.getSystemService("phone")).getNetworkCountryIso().toUpperCase(Locale.ROOT).trim();
        // Ads are on for the five listed codes and for an empty code, which is what the check sees
        // when no network country is reported; every other country turns them off.
        if (country.equals("TW") || country.equals("SG") || country.equals("IN") || country.equals("US") || country.equals("CN") || country.equals("")) {
            AppConstants.adsEnabled = true;
        } else {
            AppConstants.adsEnabled = false;
        }
        Resources resources = activity.getResources();
        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Fallback of 25 dp converted to pixels and rounded: density 3.0 gives (int)(75 + 0.5) =
        // 75. The system dimension replaces it whenever the identifier lookup succeeds.
        int statusBarHeight = (int) ((resources.getDisplayMetrics().density * 25.0f) + 0.5f);
        if (identifier > 0) {
            statusBarHeight = resources.getDimensionPixelSize(identifier);
        }
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        AppConstants.baseWidth = displayMetrics.widthPixels;
        AppConstants.baseHeight = displayMetrics.heightPixels;
        // Six cell margins come off each axis; the grid uses three cells across.
        int verticalMargins = resources.getDimensionPixelSize(R.dimen.grid_cell_margin) * 6;
        int horizontalMargins = resources.getDimensionPixelSize(R.dimen.grid_cell_margin) * 6;
        int toolbarHeight = resources.getDimensionPixelSize(R.dimen.grid_toolbar_height);
        int tabBarHeight = resources.getDimensionPixelSize(R.dimen.grid_tab_bar_height);
        int bannerHeight = resources.getDimensionPixelSize(R.dimen.grid_banner_height);
        int gridWidth = AppConstants.baseWidth - horizontalMargins;
        // Height left for the grid once margins, status bar, toolbar, tab bar and banner are taken
        // away.
        int gridHeight = (AppConstants.baseHeight - (((verticalMargins + statusBarHeight) + toolbarHeight) + tabBarHeight)) - bannerHeight;
        // On API 28 or later, a status bar taller than 100 px is left out of the subtraction.
        if (Build.VERSION.SDK_INT >= 28 && statusBarHeight > 100) {
            gridHeight = (AppConstants.baseHeight - ((verticalMargins + toolbarHeight) + tabBarHeight)) - bannerHeight;
        }
        // Each cell gets a third of the grid. For example, a width of 1080 with 8 px margins gives
        // (1080 - 48) / 3 = 344.
        AppConstants.dpiLarge = (int) (gridWidth / 3.0f);
        AppConstants.dpiNormal = (int) (gridHeight / 3.0f);
        AppConstants.dpiLargeAlt = (int) (gridWidth / 3.0f);
        // The alternate height adds the tab bar's height back before dividing by three.
        AppConstants.dpiNormalAlt = (int) ((gridHeight + tabBarHeight) / 3.0f);
        // Index of the server stored as fastest, or -1 when nothing has been stored yet.
        int fastestBackupIndex = ((SharedPreferences) AppPrefs.getInstance(activity).backing).getInt("alpcw_fastest_server_index", -1);
        if (fastestBackupIndex < 0) {
            // No fastest server stored yet: try both servers in random order
            List servers = new ArrayList(Arrays.asList(0, 1));
            Collections.shuffle(servers);
            AppConstants.firstLaunch = false;
            // The server that comes first after shuffling becomes the current one.
            AppConstants.serverIndex = ((Integer) servers.get(0)).intValue();
            MainHandlerHolder.mode = 0;
            int firstServer = ((Integer) servers.get(0)).intValue();
            int secondServer = ((Integer) servers.get(1)).intValue();
            NalpVolleyConnect instance = NalpVolleyConnect.getInstance();
            // The two requests pass the servers in swapped order, so each server appears first in
            // one request.
            AlpcwUtil.getInstance().npwLoadSettingsLink(activity, instance, "settings/settings.json", firstServer, secondServer, 0);
            AlpcwUtil.getInstance().npwLoadSettingsLink(activity, instance, "settings/settings.json", secondServer, firstServer, 0);
        } else {
            AppConstants.firstLaunch = false;
            AppConstants.serverIndex = fastestBackupIndex;
            MainHandlerHolder.mode = 0;
            // The stored server goes first and the other second; any stored value other than 1 is
            // paired with 1.
            int otherServer = fastestBackupIndex == 1 ? 0 : 1;
            NalpVolleyConnect instance = NalpVolleyConnect.getInstance();
            AlpcwUtil.getInstance().npwLoadSettingsLink(activity, instance, "settings/settings.json", fastestBackupIndex, otherServer, 0);
        }
        // Set only after the requests have been started, so an early return above leaves the setup
        // to run again.
        this.settingsLoaded = true;
    }
}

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

/**
 * Runs its setup once per fragment instance: sizes grid cells from the screen and requests the
 * settings file.
 */
public class FlapFragmentFirst extends Fragment {
    public static boolean dataStale;
    public boolean settingsLoaded = false;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Static, so clearing it here affects every instance, not just this one.
        dataStale = false;
        return ((ViewBindingBase) DataBindingUtil.inflate(layoutInflater, 2131427392, viewGroup, false)).getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        // A null activity returns without setting settingsLoaded, so the next resume tries again.
        // Once set, later resumes skip all of this.
        if (activity == null || this.settingsLoaded) {
            return;
        }
        // The result is unused; the call only creates or fetches the view model scoped to this
        // fragment.
        new ViewModelProvider(this, new ViewModelFactory(activity.getApplication(), 1)).get(MainHandlerViewModel.class);
        String trim = ((TelephonyManager) activity.getSystemService("phone")).getNetworkCountryIso().toUpperCase(Locale.ROOT).trim();
        // An empty country code, as when no network country is reported, counts as enabled.
        if (trim.equals("TW") || trim.equals("SG") || trim.equals("IN") || trim.equals("US") || trim.equals("CN") || trim.equals("")) {
            AppConstants.adsEnabled = true;
        } else {
            AppConstants.adsEnabled = false;
        }
        Resources resources = activity.getResources();
        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Fallback status bar height of 25 dp rounded to pixels. For example, density 3.0 gives
        // 75.5, stored as 75.
        int i10 = (int) ((resources.getDisplayMetrics().density * 25.0f) + 0.5f);
        if (identifier > 0) {
            i10 = resources.getDimensionPixelSize(identifier);
        }
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        AppConstants.baseWidth = displayMetrics.widthPixels;
        AppConstants.baseHeight = displayMetrics.heightPixels;
        int dimensionPixelSize = resources.getDimensionPixelSize(2131100481) * 6;
        int dimensionPixelSize2 = resources.getDimensionPixelSize(2131100481) * 6;
        int dimensionPixelSize3 = resources.getDimensionPixelSize(2131099733);
        int dimensionPixelSize4 = resources.getDimensionPixelSize(2131099731);
        int dimensionPixelSize5 = resources.getDimensionPixelSize(2131100478);
        int i11 = AppConstants.baseWidth - dimensionPixelSize2;
        int i12 = (AppConstants.baseHeight - (((dimensionPixelSize + i10) + dimensionPixelSize3) + dimensionPixelSize4)) - dimensionPixelSize5;
        // On API 28 and later, a status bar taller than 100 px is left out of the height budget.
        if (Build.VERSION.SDK_INT >= 28 && i10 > 100) {
            i12 = (AppConstants.baseHeight - ((dimensionPixelSize + dimensionPixelSize3) + dimensionPixelSize4)) - dimensionPixelSize5;
        }
        // Width and height are each split into three cells. For example, 1080 px minus a 60 px
        // deduction leaves 1020, giving 340 per cell.
        AppConstants.dpiLarge = (int) (i11 / 3.0f);
        AppConstants.dpiNormal = (int) (i12 / 3.0f);
        AppConstants.dpiLargeAlt = (int) (i11 / 3.0f);
        // The alternate height adds dimensionPixelSize4 back before dividing by three.
        AppConstants.dpiNormalAlt = (int) ((i12 + dimensionPixelSize4) / 3.0f);
        // -1 means no index has been stored yet.
        int fastestBackupIndex = ((SharedPreferences) AppPrefs.getInstance(activity).backing).getInt("alpcw_fastest_server_index", -1);
        if (fastestBackupIndex < 0) {
            // No fastest server stored yet: try both servers in random order
            List asList = Arrays.asList(0, 1);
            ArrayList arrayList = new ArrayList(asList);
            Collections.shuffle(arrayList);
            AppConstants.firstLaunch = false;
            AppConstants.serverIndex = ((Integer) arrayList.get(0)).intValue();
            MainHandlerHolder.mode = 0;
            int intValue = ((Integer) arrayList.get(0)).intValue();
            int intValue2 = ((Integer) arrayList.get(1)).intValue();
            NalpVolleyConnect instance = NalpVolleyConnect.getInstance();
            // The pair is requested in both orders, so each index is tried first once.
            AlpcwUtil.getInstance().npwLoadSettingsLink(activity, instance, "settings/settings.json", intValue, intValue2, 0);
            AlpcwUtil.getInstance().npwLoadSettingsLink(activity, instance, "settings/settings.json", intValue2, intValue, 0);
        } else {
            AppConstants.firstLaunch = false;
            AppConstants.serverIndex = fastestBackupIndex;
            MainHandlerHolder.mode = 0;
            // Picks the other of indices 0 and 1. Any stored value other than 1 pairs with 1.
            int i13 = fastestBackupIndex == 1 ? 0 : 1;
            NalpVolleyConnect instance2 = NalpVolleyConnect.getInstance();
            AlpcwUtil.getInstance().npwLoadSettingsLink(activity, instance2, "settings/settings.json", fastestBackupIndex, i13, 0);
        }
        // Set only after the requests have been issued, which blocks repeats on later resumes.
        this.settingsLoaded = true;
    }
}

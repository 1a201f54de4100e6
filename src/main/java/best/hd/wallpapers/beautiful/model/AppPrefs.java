/*
 * One class serves several unrelated roles, chosen by what the untyped backing field holds:
 * SharedPreferences for the settings accessors made through getInstance, a CascadingMenu for menu
 * hover, a MenuHost for window insets, a ProfileInstallReceiver for profile-install results, and
 * the default constructor's ConcurrentHashMap, which maps native typeface pointers to font
 * families. Each method casts backing to the type it needs, so calling it on an instance built for
 * another role throws ClassCastException. Fonts flow from createFromFontFamily or
 * createFromFontFiles through pickBest into a temp-file copy read by Typeface.createFromFile.
 */
package best.hd.wallpapers.beautiful.model;

import network.ResponseCallback;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat.FontInfo;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.profileinstaller.ProfileInstallReceiver;

import app.asset.LoadCallback;

import delegate.CascadingMenu;
import delegate.CascadingMenuInfo;
import delegate.MenuHost;
import delegate.SubMenuHoverRunnable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.concurrent.ConcurrentHashMap;

import wallpaper.web.WallpaperDatabaseHolder;

import typeface.FontFileStyleReader;
import typeface.FontStyleReader;
import typeface.TypefaceCache;

public class AppPrefs implements OnApplyWindowInsetsListener, MenuItemHoverListener, LoadCallback, ResponseCallback {

    public static volatile AppPrefs instance;

    public Object backing;

    public AppPrefs() {
        backing = new ConcurrentHashMap<>();
    }

    /**
     * Flags bit 0 sets the target weight to 700 (else 400) and bit 1 asks for italic. Score is
     * twice the weight distance plus 1 for a slant mismatch, so any weight difference outweighs
     * slant: wanting bold upright, weight 600 upright scores 200 and weight 700 italic scores 1,
     * so the italic wins. On ties the earlier item stays, and an empty array gives null.
     */
    public static Object pickBest(Object[] items, int flags, FontStyleReader callback) {
        int targetWeight = (flags & 1) == 0 ? 400 : 700;
        boolean wantItalic = (flags & 2) != 0;
        Object best = null;
        int bestScore = Integer.MAX_VALUE;
        for (Object item : items) {
            int score = 2 * Math.abs(callback.getWeight(item) - targetWeight);
            if (callback.isItalic(item) == wantItalic) {
                score += 0;
            } else {
                score += 1;
            }
            if (best == null || bestScore > score) {
                best = item;
                bestScore = score;
            }
        }
        return best;
    }

    /**
     * Lazily opens the LalPreferences file; later calls ignore their context and return the same
     * instance.
     */
    public static AppPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (AppPrefs.class) {
                if (instance == null) {
                    // Built in a local and published only after backing is set, so no thread sees
                    // an instance whose backing is still null.
                    AppPrefs local = new AppPrefs(0);
                    local.backing = context.getSharedPreferences("LalPreferences", Context.MODE_PRIVATE);
                    instance = local;
                }
            }
        }
        return instance;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // A new insets object is built only when the computed top differs from the system window
        // top; the other three values pass through unchanged.
        int top = insets.getSystemWindowInsetTop();
        int newTop = ((MenuHost) backing).computeTopInset(insets, null);
        if (top != newTop) {
            insets = insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), newTop, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        }
        // The default handling receives the possibly adjusted insets, so the view still applies
        // them itself.
        return ViewCompat.onApplyWindowInsets(view, insets);
    }

    @Override
    public final void onResponse(String str) {
    }

    /**
     * Cancels every pending hover runnable, then, if the item is in the list, posts one for it and
     * the next entry (null when last) 200 ms later, tokened by the menu so onItemHoverExit can cancel it.
     */
    @Override
    public final void onItemHoverEnter(MenuBuilder menu, MenuItem item) {
        ((CascadingMenu) backing).subMenuHoverHandler.removeCallbacksAndMessages(null);
        int menuIndex = -1;
        int size = ((CascadingMenu) backing).showingMenus.size();
        for (int k = 0; k < size; k++) {
            // Matches by identity, so only the exact menu instance being shown counts.
            if (menu == ((CascadingMenu) backing).showingMenus.get(k).menu) {
                menuIndex = k;
                break;
            }
        }
        if (menuIndex != -1) {
            int nextIndex = menuIndex + 1;
            CascadingMenuInfo nextInfo = nextIndex < ((CascadingMenu) backing).showingMenus.size() ? ((CascadingMenu) backing).showingMenus.get(nextIndex) : null;
            SubMenuHoverRunnable hoverRunnable = new SubMenuHoverRunnable(nextInfo, item, menu);
            long uptime = SystemClock.uptimeMillis() + 200;
            ((CascadingMenu) backing).subMenuHoverHandler.postAtTime(hoverRunnable, menu, uptime);
        }
    }

    /**
     * Picks the family entry closest to style and builds the typeface through TypefaceCache.impl.
     * On success it caches the typeface under a key made from resources, id, file name and style,
     * then reads its native pointer and records the family under that pointer in backing, which
     * must be the ConcurrentHashMap. An empty family returns null.
     */
    public Typeface createFromFontFamily(Context context, FontFamilyFilesResourceEntry family, Resources resources, int style) {
        FontFileStyleReader comparator = new FontFileStyleReader();
        FontFileResourceEntry chosen = (FontFileResourceEntry) pickBest(family.getEntries(), style, comparator);
        if (chosen == null) {
            return null;
        }
        Typeface typeface = TypefaceCache.impl.createFromResources(context, resources, chosen.getResourceId(), chosen.getFileName(), style);
        if (typeface != null) {
            int resId = chosen.getResourceId();
            TypefaceCache.cache.put(TypefaceCache.createResourceUid(resources, resId, chosen.getFileName(), 0, style), typeface);
        }
        long nativePtr = 0L;
        if (typeface != null) {
            try {
                // native_instance is a non-public Typeface field; if it is absent or inaccessible
                // the error is logged, the pointer stays 0 and the family is not recorded.
                Field nativeField = Typeface.class.getDeclaredField("native_instance");
                nativeField.setAccessible(true);
                nativePtr = ((Number) nativeField.get(typeface)).longValue();
            } catch (NoSuchFieldException | IllegalAccessException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            }
        }
        if (nativePtr != 0L) {
            ((ConcurrentHashMap) backing).put(nativePtr, family);
        }
        return typeface;
    }

    public Typeface createFromFontFiles(Context context, FontInfo[] fonts, int style) {
        InputStream inputStream;

        // Checked first because pickBest returns null for an empty array and best.getUri() would then
        // throw.
        if (fonts.length < 1) {
            return null;
        }
        // style goes to pickBest as flags, so bit 0 requests bold and bit 1 italic.
        FontInfo best = findBestFont(style, fonts);
        inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(best.getUri());
            return createFromStream(context, inputStream);
        } catch (IOException ex) {

            // An unreadable URI gives null rather than an exception.
            return null;
        } finally {
            // Runs on every exit, including a null return from createFromStream.
            TypefaceCompatUtil.closeQuietly(inputStream);
        }

    }

    @Override
    public final void onItemHoverExit(MenuBuilder menu, MenuItem menuItem) {
        ((CascadingMenu) backing).subMenuHoverHandler.removeCallbacksAndMessages(menu);
    }

    /**
     * Typeface is built from a file path here, so the stream is first copied into a temp file,
     * which the finally block deletes on every exit. Returns null when no temp file can be made,
     * when the copy fails, or when Typeface.createFromFile throws a RuntimeException.
     */
    public Typeface createFromStream(Context context, InputStream stream) {
        File tempFile = TypefaceCompatUtil.getTempFile(context);
        if (tempFile == null) {
            return null;
        }

        try {
            if (TypefaceCompatUtil.copyToFile(tempFile, stream)) {
                Typeface result = Typeface.createFromFile(tempFile.getPath());
                tempFile.delete();
                return result;
            }
        } catch (RuntimeException ignored) {

            tempFile.delete();
            return null;
        } finally {
            tempFile.delete();
        }
        return null;
    }

    /**
     * Same temp-file route as createFromStream, copying the resource id instead of a stream.
     */
    public Typeface createFromResources(Context context, Resources res, int id, String path, int style) {
        File tempFile = TypefaceCompatUtil.getTempFile(context);
        if (tempFile == null) {
            return null;
        }

        try {
            if (TypefaceCompatUtil.copyToFile(tempFile, res, id)) {
                Typeface result = Typeface.createFromFile(tempFile.getPath());
                tempFile.delete();
                return result;
            }
        } catch (RuntimeException ignored) {

            tempFile.delete();
            return null;
        } finally {
            tempFile.delete();
        }
        return null;
    }


    /**
     * The targetWeight argument reaches pickBest as its style flags; WallpaperDatabaseHolder
     * supplies the weight and italic readings for each FontInfo.
     */
    public FontInfo findBestFont(int targetWeight, FontInfo[] fonts) {
        return (FontInfo) pickBest(fonts, targetWeight, new WallpaperDatabaseHolder(this));
    }

    /**
     * Returns -1 when local_top has never been stored.
     */
    public final int getLocalTop() {
        return ((SharedPreferences) backing).getInt("local_top", -1);
    }

    @Override
    public final void onFallback() {

        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");

    }

    /**
     * Maps an installer result code to its name, logs it and forwards the code to the
     * ProfileInstallReceiver held in backing. Codes 6, 7 and 8 are logged as errors with extras
     * cast to Throwable; unlisted codes, such as 9, log an empty string.
     */
    @Override
    public final void onResult(int resultCode, Object extras) {
        String resultString;

        switch (resultCode) {
            case 1:
                resultString = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                resultString = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                resultString = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                resultString = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                resultString = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                resultString = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                resultString = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                resultString = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                resultString = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                resultString = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                resultString = "";
        }
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", resultString, (Throwable) extras);
        } else {
            Log.d("ProfileInstaller", resultString);
        }
        ((ProfileInstallReceiver) this.backing).setResultCode(resultCode);
    }

    /**
     * apply() makes the value visible in memory at once and writes it to disk later, without
     * reporting failures; the other setters below behave the same.
     */
    public final void setAppRated() {
        ((SharedPreferences) backing).edit().putBoolean("app_alcw_rated", true).apply();
    }

    public final void setLocalTop(int i) {
        ((SharedPreferences) backing).edit().putInt("local_top", i).apply();
    }

    public final void setNeedCheckWpsbgClicked(boolean z) {
        ((SharedPreferences) backing).edit().putBoolean("needCheckWpsbgClickedCount", z).apply();
    }

    public final void setWpsmLimit(int i) {
        ((SharedPreferences) backing).edit().putInt("wpsm_limit", i).apply();
    }

    /**
     * The caller must pass an object of the type that the methods it will invoke cast backing to.
     */
    public AppPrefs(Object backing) {
        this.backing = backing;
    }

    /**
     * Leaves backing null; getInstance sets it before publishing the instance.
     */
    public AppPrefs(int i) {
    }
}

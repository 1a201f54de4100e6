package typeface;

import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.collection.LruCache;

import best.hd.wallpapers.beautiful.model.AppPrefs;

/**
 * The typefaces made from font resources, by resource uid, and the loader that makes them.
 */
public final class TypefaceCache {
    public static final AppPrefs impl = new AppPrefs();
    public static final LruCache<String, Typeface> cache = new LruCache<>(16);

    /**
     * Names one font resource in one style, e.g. "best.hd.wallpapers.beautiful-res/font/a.ttf-0-2131296256-1".
     */
    public static String createResourceUid(Resources resources, int id, String path, int cookie, int style) {
        return resources.getResourcePackageName(id) + '-' + path + '-' + cookie + '-' + id + '-' + style;
    }
}

package typeface;

import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry;

/**
 * The style reader of font file entries for AppPrefs.pickBest.
 */
public final class FontFileStyleReader implements FontStyleReader {
    @Override
    public int getWeight(Object item) {
        return ((FontFileResourceEntry) item).getWeight();
    }

    @Override
    public boolean isItalic(Object item) {
        return ((FontFileResourceEntry) item).isItalic();
    }
}

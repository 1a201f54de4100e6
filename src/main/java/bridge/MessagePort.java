package bridge;

import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry;

import typeface.MenuCallback;

/**
 * A shrunk build's merged class; the code uses kind 5 only: the style reader of font file
 * entries for AppPrefs.pickBest.
 */
public final class MessagePort implements MenuCallback {
    public MessagePort(Object owner, int kind) {
    }

    @Override
    public int getWeight(Object item) {
        return ((FontFileResourceEntry) item).getWeight();
    }

    @Override
    public boolean isItalic(Object item) {
        return ((FontFileResourceEntry) item).isItalic();
    }
}

package app.text;

import java.util.Locale;

public abstract class TextDefaults {
    /**
     * Reading this constant is inlined and does not trigger the static block.
     */
    public static final int DEFAULT_LOCALE_INDEX = 0;

    static {
        // The empty locale is constructed once when the class loads; the instance is not kept.
        new Locale("", "");
    }
}

package compat;

import android.text.PrecomputedText;
import android.text.TextPaint;

/**
 * Calls into PrecomputedText.Params.Builder, which exists only from API 29: callers check the SDK
 * level first.
 */
public abstract class ApiCompat {
    public static PrecomputedText.Params.Builder newParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    public static PrecomputedText.Params buildParams(PrecomputedText.Params.Builder builder) {
        return builder.build();
    }
}

/*
 * Value object for the settings that shape text measurement and layout: a TextPaint, a direction
 * heuristic, a break strategy and a hyphenation frequency. It is built either from a
 * PrecomputedText.Params or from the parts directly. equals, hashCode and toString read the stored
 * paint at call time, so later edits to that paint change their results. They branch on the SDK
 * level to pick the locale form and which fields to compare or print.
 */
package app.text;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.core.util.ObjectsCompat;

import compat.ApiCompat;

public final class TextPaintParams {
    public final int breakStrategy;
    public final TextDirectionHeuristic direction;
    public final int hyphenationFrequency;
    public final TextPaint paint;

    /**
     * PrecomputedText.Params exists from API 28, so this constructor can only be used there.
     */
    public TextPaintParams(PrecomputedText.Params params) {
        this.paint = params.getTextPaint();
        this.direction = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof TextPaintParams)) {
            return false;
        }
        TextPaintParams textPaintParams = (TextPaintParams) object;
        TextPaint textPaint = this.paint;
        // From API 23, break strategy and hyphenation frequency must also match; below it they are
        // ignored.
        if (Build.VERSION.SDK_INT >= 23) {
            if (this.breakStrategy != textPaintParams.breakStrategy || this.hyphenationFrequency != textPaintParams.hyphenationFrequency) {
                return false;
            }
        }
        // Floats are compared with !=. Font feature strings go through TextUtils.equals so that
        // two nulls match, then flags and elegant text height are compared.
        if (textPaint.getTextSize() != textPaintParams.paint.getTextSize() || textPaint.getTextScaleX() != textPaintParams.paint.getTextScaleX() || textPaint.getTextSkewX() != textPaintParams.paint.getTextSkewX() || textPaint.getLetterSpacing() != textPaintParams.paint.getLetterSpacing() || !TextUtils.equals(textPaint.getFontFeatureSettings(), textPaintParams.paint.getFontFeatureSettings()) || textPaint.getFlags() != textPaintParams.paint.getFlags() || textPaint.isElegantTextHeight() != textPaintParams.paint.isElegantTextHeight()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24 both locale lists are compared; earlier, only the single text
            // locale is compared.
            if (!ObjectsCompat.equals(textPaintParams.paint.getTextLocales(), textPaint.getTextLocales())) {
                return false;
            }
        } else if (!textPaint.getTextLocale().equals(textPaintParams.paint.getTextLocale())) {
            return false;
        }
        // A null typeface equals only another null typeface.
        if (textPaint.getTypeface() == null) {
            if (textPaintParams.paint.getTypeface() != null) {
                return false;
            }
        } else if (!textPaint.getTypeface().equals(textPaintParams.paint.getTypeface())) {
            return false;
        }
        // Direction heuristics are compared by reference.
        return this.direction == textPaintParams.direction;
    }

    @Override
    public final int hashCode() {
        // Hashes the paint attributes that equals compares, minus font feature settings, using the
        // locale list from API 24 and the single locale before it.
        TextDirectionHeuristic textDirectionHeuristic = this.direction;
        int sdkInt = Build.VERSION.SDK_INT;
        int hyphenation = this.hyphenationFrequency;
        int breaks = this.breakStrategy;
        TextPaint textPaint = this.paint;
        if (sdkInt >= 24) {
            return ObjectsCompat.hash(textPaint.getTextSize(), textPaint.getTextScaleX(), textPaint.getTextSkewX(), textPaint.getLetterSpacing(), textPaint.getFlags(), textPaint.getTextLocales(), textPaint.getTypeface(), Boolean.valueOf(textPaint.isElegantTextHeight()), textDirectionHeuristic, Integer.valueOf(breaks), Integer.valueOf(hyphenation));
        }
        return ObjectsCompat.hash(textPaint.getTextSize(), textPaint.getTextScaleX(), textPaint.getTextSkewX(), textPaint.getLetterSpacing(), textPaint.getFlags(), textPaint.getTextLocale(), textPaint.getTypeface(), Boolean.valueOf(textPaint.isElegantTextHeight()), textDirectionHeuristic, Integer.valueOf(breaks), Integer.valueOf(hyphenation));
    }

    @Override
    public final String toString() {
        // Produces a brace-wrapped list of name=value pairs, such as {textSize=14.0,
        // textScaleX=1.0, ...}. Font variation settings appear only from API 26.
        StringBuilder str = new StringBuilder("{");
        StringBuilder stringBuilder = new StringBuilder("textSize=");
        TextPaint textPaint = this.paint;
        stringBuilder.append(textPaint.getTextSize());
        str.append(stringBuilder.toString());
        str.append(", textScaleX=" + textPaint.getTextScaleX());
        str.append(", textSkewX=" + textPaint.getTextSkewX());
        int sdkInt = Build.VERSION.SDK_INT;
        str.append(", letterSpacing=" + textPaint.getLetterSpacing());
        str.append(", elegantTextHeight=" + textPaint.isElegantTextHeight());
        if (sdkInt >= 24) {
            str.append(", textLocale=" + textPaint.getTextLocales());
        } else {
            str.append(", textLocale=" + textPaint.getTextLocale());
        }
        str.append(", typeface=" + textPaint.getTypeface());
        if (sdkInt >= 26) {
            str.append(", variationSettings=" + textPaint.getFontVariationSettings());
        }
        str.append(", textDir=" + this.direction);
        str.append(", breakStrategy=" + this.breakStrategy);
        str.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        str.append("}");
        return str.toString();
    }

    /**
     * Stores the caller's paint reference itself, so edits made to that paint later show up in
     * equals and hashCode.
     */
    public TextPaintParams(TextPaint paint, TextDirectionHeuristic textDir, int breakStrategy, int hyphenationFrequency) {
        if (Build.VERSION.SDK_INT >= 29) {
            ApiCompat.buildParams(ApiCompat.newParamsBuilder(paint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDir));
        }
        this.paint = paint;
        this.direction = textDir;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }
}

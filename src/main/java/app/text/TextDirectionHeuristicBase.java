/*
 * Base for text direction heuristics. isRunRtl asks the held TextDirectionAlgorithm about the
 * first count characters. It maps result 0 to right-to-left and 1 to left-to-right. Any other
 * result, or a null algorithm, falls back to the subclass's defaultDirection.
 */
package app.text;

public abstract class TextDirectionHeuristicBase {
    public final Object algorithm;

    public TextDirectionHeuristicBase(Object textDirectionAlgorithm) {
        this.algorithm = textDirectionAlgorithm;
    }

    public final boolean isRunRtl(CharSequence str, int count) {
        // count may not exceed the text length. A null text or negative count also throws.
        if (str == null || count < 0 || str.length() - count < 0) {
            throw new IllegalArgumentException();
        } else if (this.algorithm == null) {
            return defaultDirection();
        } else {
            int resolveDirection = ((TextDirectionAlgorithm) this.algorithm).resolveDirection(str, count);
            if (resolveDirection != 0) {
                if (resolveDirection != 1) {
                    return defaultDirection();
                }
                return false;
            }
            return true;
        }
    }

    public abstract boolean defaultDirection();
}

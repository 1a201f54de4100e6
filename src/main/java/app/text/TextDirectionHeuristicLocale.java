package app.text;

/**
 * A heuristic with a fixed fallback direction, used when the algorithm is null or undecided.
 */
public final class TextDirectionHeuristicLocale extends TextDirectionHeuristicBase {
    public final boolean defaultIsRtl;

    public TextDirectionHeuristicLocale(TextDirectionAlgorithm algorithm, boolean defaultIsRtl) {
        super(algorithm);
        this.defaultIsRtl = defaultIsRtl;
    }

    @Override
    public boolean defaultDirection() {
        return defaultIsRtl;
    }
}

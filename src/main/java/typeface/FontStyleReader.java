package typeface;

/**
 * Reads the weight and italic style of one font entry, so AppPrefs.pickBest can choose among
 * entries of any type.
 */
public interface FontStyleReader {
    int getWeight(Object item);

    boolean isItalic(Object item);
}

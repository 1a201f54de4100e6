package app.text;

/**
 * Decides the direction of the first count characters: 0 right-to-left, 1 left-to-right, 2 undecided.
 */
public interface TextDirectionAlgorithm {
    int resolveDirection(CharSequence text, int count);
}

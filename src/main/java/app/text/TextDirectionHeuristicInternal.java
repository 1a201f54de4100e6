/*
 * Scans the first count chars for the first strong directionality, skipping weak and neutral
 * chars. Left-to-right kinds map to 1 and right-to-left kinds, Arabic included, map to 0.
 */
package app.text;

/**
 * The first character with a strong direction decides; embedding and override marks count as strong.
 */
public final class TextDirectionHeuristicInternal implements TextDirectionAlgorithm {
    /**
     * One shared instance is enough, since the class holds no state.
     */
    public static final TextDirectionHeuristicInternal FIRST_STRONG = new TextDirectionHeuristicInternal();

    @Override
    public int resolveDirection(CharSequence text, int count) {
        for (int i = 0; i < count; i++) {
            switch (Character.getDirectionality(text.charAt(i))) {
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                    return 1;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                    return 0;
                default:
                    break;
            }
        }
        // Reached when no strong char is in range, so "42 !" or a count of 0 gives undecided.
        return 2;
    }
}

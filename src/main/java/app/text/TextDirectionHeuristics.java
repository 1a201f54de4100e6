/*
 * Four shared heuristics: the LOCALE pair resolve direction with FIRST_STRONG. The INSTANCE pair
 * hold no algorithm, so isRunRtl always returns their defaultDirection().
 */
package app.text;

public abstract class TextDirectionHeuristics {
    public static final TextDirectionHeuristicLocale LOCALE_LTR = new TextDirectionHeuristicLocale(TextDirectionHeuristicInternal.FIRST_STRONG, false);
    public static final TextDirectionHeuristicLocale LOCALE_RTL = new TextDirectionHeuristicLocale(TextDirectionHeuristicInternal.FIRST_STRONG, true);
    public static final TextDirectionHeuristicLocale INSTANCE_LTR = new TextDirectionHeuristicLocale(null, false);
    public static final TextDirectionHeuristicLocale INSTANCE_RTL = new TextDirectionHeuristicLocale(null, true);
}

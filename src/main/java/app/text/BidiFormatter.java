/*
 * Wraps text for bidirectional display so it keeps its own direction inside a surrounding context
 * of known direction. The shared LTR and RTL instances differ only in the context flag, and both
 * set flag 2, which turns on the leading mark. unicodeWrap asks a heuristic for the text's
 * direction, then adds a leading mark. It encloses the text when text and context directions
 * differ, and then adds a trailing mark. resolveFirstStrong and resolveLastStrong scan the text
 * through TextCursor to decide whether those marks are needed.
 */
package app.text;

import android.text.SpannableStringBuilder;

public final class BidiFormatter {
    public static final BidiFormatter LTR;
    public static final String LRM_STRING;
    public final TextDirectionHeuristicBase defaultTextDirection;
    /**
     * Only bit 2 is read, by unicodeWrap, to decide whether a leading mark is added.
     */
    public final int flags;
    public static final BidiFormatter RTL;
    public static final String RLM_STRING;
    public final boolean isRtlContext;

    static {
        TextDirectionHeuristicLocale textDirectionHeuristicLocale = TextDirectionHeuristics.LOCALE_LTR;
        LRM_STRING = Character.toString((char) 8206);
        RLM_STRING = Character.toString((char) 8207);
        LTR = new BidiFormatter(false, 2, textDirectionHeuristicLocale);
        RTL = new BidiFormatter(true, 2, textDirectionHeuristicLocale);
    }

    public BidiFormatter(boolean isRtlContext, int flags, TextDirectionHeuristicLocale textDirectionHeuristicLocale) {
        this.isRtlContext = isRtlContext;
        this.flags = flags;
        this.defaultTextDirection = textDirectionHeuristicLocale;
    }

    // Direction of the first strong character at the outer level: -1 left-to-right, 1 right-to-left, 0 undecided.
    public static int resolveFirstStrong(CharSequence charSequence) {
        TextCursor textCursor = new TextCursor(charSequence);
        textCursor.pos = 0;
        int firstNonEmptyLevel = 0;
        int levelDirection = 0;
        int embeddingLevel = 0;
        // Outer-level neutrals leave firstNonEmptyLevel at 0, so the scan goes on. Inside an
        // embedding, the first character that is neither a format code nor boundary-neutral ends
        // it. Example: two spaces and then a Latin letter return -1 at that letter.
        while (textCursor.pos < textCursor.length && firstNonEmptyLevel == 0) {
            byte directionality;
            if (Character.isHighSurrogate(textCursor.curChar = textCursor.text.charAt(textCursor.pos))) {
                int codePoint = Character.codePointAt(textCursor.text, textCursor.pos);
                textCursor.pos = Character.charCount(codePoint) + textCursor.pos;
                directionality = Character.getDirectionality(codePoint);
            } else {
                textCursor.pos++;
                char ch = textCursor.curChar;
                directionality = ch < 1792 ? TextCursor.DIRECTIONALITY_TABLE[ch] : Character.getDirectionality(ch);
            }
            // Codes follow Character's directionality constants: 0 L, 1 R, 2 AL, 9 boundary
            // neutral, 14/15 LRE/LRO, 16/17 RLE/RLO, 18 PDF.
            if (directionality != 0) {
                if (directionality == 1 || directionality == 2) {
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                } else if (directionality == 9) {
                    continue;
                } else {
                    switch (directionality) {
                        case 14:
                        case 15:
                            embeddingLevel++;
                            levelDirection = -1;
                            continue;
                        case 16:
                        case 17:
                            embeddingLevel++;
                            levelDirection = 1;
                            continue;
                        case 18:
                            embeddingLevel--;
                            levelDirection = 0;
                            continue;
                    }
                }
            } else if (embeddingLevel == 0) {
                return -1;
            }
            firstNonEmptyLevel = embeddingLevel;
        }
        if (firstNonEmptyLevel == 0) {
            return 0;
        }
        // The innermost opener seen before the stopping character decides. Example: an RLE and
        // then a Latin letter make the level 1 with levelDirection 1. The letter sets
        // firstNonEmptyLevel to 1, so 1 is returned although the letter is left-to-right.
        if (levelDirection != 0) {
            return levelDirection;
        }
        // Reached only when a PDF came last. The scan walks back, counting PDFs up and openers
        // down, until it meets the opener at firstNonEmptyLevel; running out of text gives 0.
        while (textCursor.pos > 0) {
            switch (textCursor.previousDirectionality()) {
                case 14:
                case 15:
                    if (firstNonEmptyLevel == embeddingLevel) {
                        return -1;
                    }
                    embeddingLevel--;
                    break;
                case 16:
                case 17:
                    if (firstNonEmptyLevel == embeddingLevel) {
                        return 1;
                    }
                    embeddingLevel--;
                    break;
                case 18:
                    embeddingLevel++;
                    break;
            }
        }
        return 0;
    }

    // Direction of the last strong character, scanning backwards: -1 left-to-right, 1 right-to-left, 0 undecided.
    public static int resolveLastStrong(CharSequence charSequence) {
        TextCursor textCursor = new TextCursor(charSequence);
        // Walks backward: a PDF raises the level, an opener lowers it, and a strong character at
        // level 0 returns at once. Trailing outer neutrals and empty embeddings are skipped.
        textCursor.pos = textCursor.length;
        int embeddingLevel = 0;
        int lastNonEmptyLevel = 0;
        while (textCursor.pos > 0) {
            byte previousDirectionality = textCursor.previousDirectionality();
            if (previousDirectionality != 0) {
                if (previousDirectionality == 1 || previousDirectionality == 2) {
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    if (lastNonEmptyLevel != 0) {
                        continue;
                    }
                } else if (previousDirectionality == 9) {
                    continue;
                } else {
                    switch (previousDirectionality) {
                        case 14:
                        case 15:
                            // The opener enclosing the last non-empty character decides. Example:
                            // an ending of RLE, 'b', PDF: the PDF makes the level 1, 'b' sets
                            // lastNonEmptyLevel to 1, and the RLE returns 1.
                            if (lastNonEmptyLevel == embeddingLevel) {
                                return -1;
                            }
                            embeddingLevel--;
                            continue;
                        case 16:
                        case 17:
                            if (lastNonEmptyLevel == embeddingLevel) {
                                return 1;
                            }
                            embeddingLevel--;
                            continue;
                        case 18:
                            embeddingLevel++;
                            continue;
                        default:
                            if (lastNonEmptyLevel != 0) {
                                continue;
                            }
                            break;
                    }
                }
            } else {
                if (embeddingLevel == 0) {
                    return -1;
                }
                if (lastNonEmptyLevel != 0) {
                    continue;
                }
            }
            lastNonEmptyLevel = embeddingLevel;
        }
        return 0;
    }

    public final SpannableStringBuilder unicodeWrap(CharSequence str, TextDirectionHeuristicBase textDirectionHeuristicBase) {
        if (str == null) {
            return null;
        }
        // Direction of the whole text per the caller's heuristic. It decides the enclosing step
        // and which fixed instance judges startRtl and endRtl.
        boolean isRunRtl = textDirectionHeuristicBase.isRunRtl(str, str.length());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        int startMarkFlag = this.flags & 2;
        String endMark = "";
        String rlm = RLM_STRING;
        String lrm = LRM_STRING;
        boolean rtlContext = this.isRtlContext;
        if (startMarkFlag != 0) {
            boolean startRtl = (isRunRtl ? TextDirectionHeuristics.INSTANCE_RTL : TextDirectionHeuristics.INSTANCE_LTR).isRunRtl(str, str.length());
            String startMark = lrm;
            // In a left-to-right context, LRM_STRING goes first when startRtl holds or the text
            // opens right-to-left. In a right-to-left context, RLM_STRING goes first when startRtl
            // is false or the text opens left-to-right. Otherwise nothing is added.
            if (rtlContext || (!startRtl && resolveFirstStrong(str) != 1)) {
                if (rtlContext && (!startRtl || resolveFirstStrong(str) == -1)) {
                    startMark = rlm;
                } else {
                    startMark = "";
                }
            }
            spannableStringBuilder.append(startMark);
        }
        // Text whose direction differs from the context goes between an opening character picked
        // by isRunRtl and a closing character.
        if (isRunRtl != rtlContext) {
            spannableStringBuilder.append(isRunRtl ? (char) 8235 : (char) 8234);
            spannableStringBuilder.append(str);
            spannableStringBuilder.append((char) 8236);
        } else {
            spannableStringBuilder.append(str);
        }
        boolean endRtl = (isRunRtl ? TextDirectionHeuristics.INSTANCE_RTL : TextDirectionHeuristics.INSTANCE_LTR).isRunRtl(str, str.length());
        // Same rule as the leading mark but with resolveLastStrong, and applied regardless of
        // flags. Example: left-to-right context, endRtl false and a right-to-left ending:
        // resolveLastStrong gives 1, so LRM_STRING is appended.
        if (rtlContext || (!endRtl && resolveLastStrong(str) != 1)) {
            if (rtlContext) {
                if (!endRtl || resolveLastStrong(str) == -1) {
                    endMark = rlm;
                }
            }
        } else {
            endMark = lrm;
        }
        spannableStringBuilder.append(endMark);
        return spannableStringBuilder;
    }
}

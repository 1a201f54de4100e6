/*
 * Exercises BidiFormatter, TextDirectionHeuristics and TextPaintParams with fixed strings built
 * from Hebrew letters and Unicode direction controls. unicodeWrap is checked on text whose
 * direction opposes the formatter's context. The heuristics are checked deciding by the first
 * strong character within a count. resolveFirstStrong and resolveLastStrong are checked across
 * surrogate pairs and nested embeddings, and TextPaintParams for value equality.
 */
package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextPiecesTest {
    static final String HEBREW = "\u05E9\u05DC\u05D5\u05DD";
    static final String LRM = "\u200E", RLM = "\u200F", LRE = "\u202A", RLE = "\u202B", PDF = "\u202C";

    /**
     * Passes LOCALE_LTR as the text's heuristic, so whether marks are added depends on the
     * formatter instance's context, LTR or RTL.
     */
    static String wrap(BidiFormatter formatter, String text) {
        return formatter.unicodeWrap(text, TextDirectionHeuristics.LOCALE_LTR).toString();
    }

    @Test
    public void unicodeWrapEmbedsTextAgainstItsContextAndMarksTheEnds() {
        // Hebrew in an LTR context is enclosed in RLE and PDF with an LRM at each end; the mirror
        // case uses LRE and RLM; text already matching the context comes back unchanged.
        assertEquals(LRM + RLE + HEBREW + PDF + LRM, wrap(BidiFormatter.LTR, HEBREW));
        assertEquals(RLM + LRE + "abc" + PDF + RLM, wrap(BidiFormatter.RTL, "abc"));
        assertEquals("abc", wrap(BidiFormatter.LTR, "abc"));
        // Left-to-right text that ends right-to-left gets a trailing LRM so what follows stays outside.
        assertEquals("abc " + HEBREW + LRM, wrap(BidiFormatter.LTR, "abc " + HEBREW));
    }

    @Test
    public void heuristicsDecideByTheFirstStrongCharacterElseTheirDefault() {
        // isRunRtl reads only the first count characters. With 7, "12 " plus the four Hebrew
        // letters are covered, and the first strong one is right-to-left. "12 " alone has no
        // strong character and falls back to LTR. For LOCALE_RTL, 3 characters hold only digits
        // and a space, giving the RTL default, while 6 reaches "a".
        assertTrue(TextDirectionHeuristics.LOCALE_LTR.isRunRtl("12 " + HEBREW + "abc", 7));
        assertFalse(TextDirectionHeuristics.LOCALE_LTR.isRunRtl("12 ", 3));
        assertTrue(TextDirectionHeuristics.LOCALE_RTL.isRunRtl("12 abc", 3));
        assertFalse(TextDirectionHeuristics.LOCALE_RTL.isRunRtl("12 abc", 6));
    }

    /**
     * A count of 4 on three characters must throw rather than read past the end.
     */
    @Test(expected = IllegalArgumentException.class)
    public void heuristicsRefuseACountPastTheText() {
        TextDirectionHeuristics.LOCALE_LTR.isRunRtl("abc", 4);
    }

    @Test
    public void strongDirectionReadsSurrogatePairsAndEmbeddings() {
        String cypriot = "\uD802\uDC00"; // U+10800, right-to-left
        assertEquals(1, BidiFormatter.resolveFirstStrong("1 " + cypriot + "a"));
        assertEquals(1, BidiFormatter.resolveLastStrong("a" + cypriot + " 1"));
        assertEquals("a " + cypriot + LRM, wrap(BidiFormatter.LTR, "a " + cypriot));
        // Content inside an embedding takes the embedding's direction.
        assertEquals(1, BidiFormatter.resolveFirstStrong(RLE + "abc" + PDF + HEBREW));
        assertEquals(1, BidiFormatter.resolveLastStrong("x" + RLE + "ab" + PDF));
        // After a closed inner embedding, content belongs to the outer one.
        assertEquals(-1, BidiFormatter.resolveFirstStrong(LRE + RLE + PDF + "1"));
        // Scanning from the end, the last PDF closes the RLE, and the digit before it follows the
        // closed LRE and PDF pair, so it belongs to the RLE and gives 1.
        assertEquals(1, BidiFormatter.resolveLastStrong("1" + RLE + LRE + PDF + "1" + PDF));
    }

    @Test
    public void paintParamsAreEqualWithEqualPaintsAndTheSameDirection() {
        TextPaint a = new TextPaint();
        a.setTextSize(12);
        TextPaint b = new TextPaint();
        b.setTextSize(12);
        // Two separate TextPaint objects with the same text size must give equal params with equal
        // hash codes, so equality compares paint state rather than identity; a different heuristic
        // or third argument breaks it.
        TextPaintParams p = new TextPaintParams(a, android.text.TextDirectionHeuristics.LTR, 1, 0);
        TextPaintParams q = new TextPaintParams(b, android.text.TextDirectionHeuristics.LTR, 1, 0);
        assertEquals(p, q);
        assertEquals(p.hashCode(), q.hashCode());
        assertNotEquals(p, new TextPaintParams(b, android.text.TextDirectionHeuristics.RTL, 1, 0));
        assertNotEquals(p, new TextPaintParams(b, android.text.TextDirectionHeuristics.LTR, 2, 0));
        // Changing b after q was built makes p and q unequal, so the comparison sees the paint's
        // current state.
        b.setTextSize(13);
        assertNotEquals(p, q);
    }
}

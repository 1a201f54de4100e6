package app.text;

/**
 * Walks a text one code point at a time and reports each character's bidi directionality.
 */
public final class TextCursor {
    /**
     * Directionality of every char below 1792, so the common scripts skip Character.getDirectionality.
     */
    public static final byte[] DIRECTIONALITY_TABLE = new byte[1792];

    static {
        for (int i = 0; i < DIRECTIONALITY_TABLE.length; i++) {
            DIRECTIONALITY_TABLE[i] = Character.getDirectionality(i);
        }
    }

    public final CharSequence text;
    public final int length;
    public int pos;
    public char curChar;

    public TextCursor(CharSequence text) {
        this.text = text;
        this.length = text.length();
    }

    /**
     * Steps back over the code point before pos and returns its directionality.
     */
    public byte previousDirectionality() {
        curChar = text.charAt(pos - 1);
        if (Character.isLowSurrogate(curChar)) {
            int codePoint = Character.codePointBefore(text, pos);
            pos -= Character.charCount(codePoint);
            return Character.getDirectionality(codePoint);
        }
        pos--;
        return curChar < 1792 ? DIRECTIONALITY_TABLE[curChar] : Character.getDirectionality(curChar);
    }
}

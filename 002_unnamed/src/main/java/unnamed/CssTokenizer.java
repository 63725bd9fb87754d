/*
 * Scans CSS text held in a byte buffer, reading identifiers and skipping whitespace and comments.
 * Each static reader starts at the buffer's position and moves it past what it consumed, so calls
 * can be chained on one buffer. readIdentifierOrChar skips whitespace and comments first, then
 * returns an identifier or else a single character.
 */
package unnamed;

import java.util.regex.Pattern;

public final class CssTokenizer {
    public static final Pattern VOICE_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
    /**
     * Matches a number with an optional fraction followed by px, em or %; for "1.5em", group 1 is
     * "1.5" and group 2 is "em".
     */
    public static final Pattern DIMENSION_PATTERN = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");
    public final ByteArrayBuffer3 buffer = new ByteArrayBuffer3();
    public final StringBuilder builder = new StringBuilder();

    /**
     * Collects the longest run of ASCII letters, digits, '#', '-', '.' and '_' starting at the
     * position, reusing out. It returns an empty string when the first byte is outside that set;
     * for "a-b{" it returns "a-b" and leaves the position on '{'.
     */
    public static String readIdentifier(ByteArrayBuffer3 css, StringBuilder out) {
        boolean end = false;
        out.setLength(0);
        int position = css.position;
        int length = css.limit;
        while (position < length && !end) {
            char c = (char) css.data[position];
            if ((c >= 'A' && c <= 'Z') || ((c >= 'a' && c <= 'z') || ((c >= '0' && c <= '9') || c == '#' || c == '-' || c == '.' || c == '_'))) {
                position++;
                out.append(c);
            } else {
                end = true;
            }
        }
        // Advances the buffer once by the consumed count, because the loop read data directly
        // without moving the position.
        css.skipBytes(position - css.position);
        return out.toString();
    }

    /**
     * Returns null only when nothing but whitespace and comments remain. Otherwise it returns a
     * non-empty identifier, or else the single next byte as a string, such as "{" or ":".
     */
    public static String readIdentifierOrChar(ByteArrayBuffer3 css, StringBuilder out) {
        skipWhitespaceAndComments(css);
        if (css.bytesLeft() == 0) {
            return null;
        }
        String identifier = readIdentifier(css, out);
        if (!"".equals(identifier)) {
            return identifier;
        }
        return "" + ((char) css.readUnsignedByte());
    }

    /**
     * Keeps looping while the last pass removed something, so a mix such as space, comment, space
     * is skipped in full; it stops at the first other byte or at the end.
     */
    public static void skipWhitespaceAndComments(ByteArrayBuffer3 css) {
        boolean strippedWhitespaceOrComment = true;
        while (css.bytesLeft() > 0 && strippedWhitespaceOrComment) {
            strippedWhitespaceOrComment = false;
            char first = (char) css.data[css.position];
            if (first == '\t' || first == '\n' || first == '\f' || first == '\r' || first == ' ') {
                css.skipBytes(1);
                strippedWhitespaceOrComment = true;
            } else {
                int commentEndIndex = css.position + 2;
                int limit = css.limit;
                // Bytes 47 and 42 are '/' and '*'; an opener needs both bytes to fit before the
                // limit.
                if (commentEndIndex <= limit && css.data[css.position] == 47 && css.data[css.position + 1] == 42) {
                    int i = commentEndIndex;
                    while (true) {
                        int commentEndIndex2 = i + 1;
                        if (commentEndIndex2 >= limit) {
                            break;
                        }
                        if (((char) css.data[i]) == '*' && ((char) css.data[commentEndIndex2]) == '/') {
                            limit = i + 2;
                            break;
                        }
                        i = commentEndIndex2;
                    }
                    css.skipBytes(limit - css.position);
                    strippedWhitespaceOrComment = true;
                }
            }
        }
    }
}

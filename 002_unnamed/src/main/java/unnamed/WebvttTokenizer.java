/*
 * Splits WebVTT-style bytes into tokens. skipWhitespaceAndComments moves past whitespace and
 * slash-star comments, readToken gathers a run of identifier characters, and getNextToken combines
 * them. getNextToken falls back to a single character when no identifier starts at the position.
 * All three read a BitReader's data, position and limit and advance its position, and the
 * caller-supplied tokenBuilder is cleared on each read.
 */
package unnamed;

import java.util.regex.Pattern;

public final class WebvttTokenizer {

    public static final Pattern VOICE_TAG_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");

    public final BitReader parsableInput = new BitReader();
    public final StringBuilder tokenBuilder = new StringBuilder();

    /**
     * Reads the identifier characters (letters, digits, '#', '-', '.', '_') at the current
     * position and advances past them.
     */
    public static String readToken(BitReader input, StringBuilder tokenBuilder) {
        tokenBuilder.setLength(0);
        // Scanning uses a local index, and the reader's position is advanced once at the end by
        // the number of bytes taken.
        int cueTokenStartPosition = input.position;
        int cueTokenEndPosition = input.limit;
        boolean readingToken = true;
        while (cueTokenStartPosition < cueTokenEndPosition && readingToken) {
            // Each byte is cast to char, so a byte of 0x80 or above becomes a char outside every
            // accepted range and ends the token.
            char c = (char) input.data[cueTokenStartPosition];
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || c == '#'
                    || c == '-' || c == '.' || c == '_') {
                cueTokenStartPosition++;
                tokenBuilder.append(c);
            } else {
                readingToken = false;
            }
        }
        // Example: for input b.c> the token is b.c and the position moves forward 3 bytes.
        input.skipBytes(cueTokenStartPosition - input.position);
        return tokenBuilder.toString();
    }

    /**
     * Returns the next token in the input or null if the end has been reached.
     */
    public static String getNextToken(BitReader input, StringBuilder tokenBuilder) {
        skipWhitespaceAndComments(input);
        if (input.bytesLeft() == 0) {
            return null;
        }
        String token = readToken(input, tokenBuilder);
        // An empty token means the next byte is not an identifier character, such as a less-than
        // sign; that byte is returned alone so each call still consumes input.
        if ("".equals(token)) {
            char c = (char) input.readByte();
            token = new StringBuilder(1).append(c).toString();
        }
        return token;
    }

    /**
     * Advances the input past any leading whitespace and block comments.
     */
    public static void skipWhitespaceAndComments(BitReader input) {
        boolean foundSkippable = true;
        while (input.bytesLeft() > 0 && foundSkippable) {
            foundSkippable = false;
            int startPosition = input.position;
            byte[] bytes = input.data;
            char c = (char) bytes[startPosition];
            // Only these five ASCII whitespace characters are skipped, one byte per loop pass.
            if (c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ') {
                input.skipBytes(1);
                foundSkippable = true;
            } else {
                // A comment needs a slash and a star in the two bytes before the limit.
                int contentStart = startPosition + 2;
                int limit = input.limit;
                if (contentStart <= limit
                        && bytes[startPosition] == '/'
                        && bytes[startPosition + 1] == '*') {
                    // An unterminated comment runs to the limit.
                    int commentLimit = limit;
                    // The search starts after the opening pair, so its star cannot close it; on
                    // the first match, commentLimit drops and the loop ends. Example: for slash,
                    // star, space, a, space, star, slash, x at position 0, the match is at 5, so
                    // commentLimit becomes 7 and x remains.
                    for (int j = contentStart; j + 1 < commentLimit; j++) {
                        if (((char) bytes[j]) == '*' && ((char) bytes[j + 1]) == '/') {
                            commentLimit = j + 2;
                            j++;
                        }
                    }
                    // The skip is measured from the current position, whether the comment closed
                    // or ran to the limit.
                    input.skipBytes(commentLimit - input.position);
                    foundSkippable = true;
                }
            }
        }
    }
}

/*
 * Matches or prints one fixed character as a format element. Parsing returns the next position on
 * a match, or the bitwise complement of the failing position.
 */
package unnamed;

public final class CharLiteralElement implements FormatElement {
    public final char literal;

    public CharLiteralElement(char ch) {
        this.literal = ch;
    }

    @Override
    public final int parse(ParseContext parsedData, CharSequence text, int position) {
        if (position != text.length()) {
            char ch = text.charAt(position);
            // The context decides equality, so any case rules live there. A miss at position 3
            // returns ~3, which is -4.
            return !parsedData.charsEqual(this.literal, ch) ? ~position : position + 1;
        } else {
            return ~position;
        }
    }

    @Override
    public final boolean printTo(RangeState context, StringBuilder buf) {
        buf.append(this.literal);
        return true;
    }

    @Override
    public final String toString() {
        char ch = this.literal;
        // A quote literal is shown doubled as '' instead of being wrapped in quotes.
        return ch == '\'' ? "''" : "'" + ch + "'";
    }
}

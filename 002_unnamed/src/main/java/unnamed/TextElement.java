/*
 * Parses and formats a date-time field as text taken from the symbol store. When no text applies,
 * it falls back to a lazily created NumberElement for the same field. Parsing returns the new
 * position on success, while a miss in strict mode returns the bitwise complement of the start
 * position.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class TextElement implements FormatElement {
    public final DateTimeField pattern;
    public final DateTimeSymbols symbols;
    public volatile NumberElement numberElement;

    public TextElement(DateTimeField pattern, DateTimeSymbols symbols) {
        this.pattern = pattern;
        this.symbols = symbols;
    }

    @Override
    public final int parse(ParseContext context, CharSequence text, int position) {
        int length = text.length();
        // Position may equal the length, so parsing at the very end of the text is allowed.
        if (position < 0 || position > length) {
            IntentLogger.throwIndexOutOfBounds();
            return 0;
        } else {
            // Strict parsing looks up entries under the FULL width and non-strict parsing under
            // the null key. If that key has no list, the text pass is skipped entirely.
            TextWidth width = context.strict ? TextWidth.FULL : null;
            Iterator iter = null;
            List indexed = (List)((HashMap)symbols.store.parsable).get(width);
            if (indexed != null) {
                iter = indexed.iterator();
            }

            if (iter != null) {
                // The first name that matches wins, so list order decides between names that share
                // a prefix. The parsed field spans from position to position plus the name's
                // length.
                while(iter.hasNext()) {
                    Map.Entry entry = (Map.Entry)iter.next();
                    String name = (String)entry.getKey();
                    int nameLength = name.length();
                    if (context.subSequenceEquals(name, 0, text, position, nameLength)) {
                        return context.setParsedField(pattern, (Long)entry.getValue(), position, nameLength + position);
                    }
                }

                // In strict mode no numeric fallback is tried
                if (context.strict) {
                    // The complement keeps the failure position recoverable: a position of 3
                    // returns -4.
                    return ~position;
                }
            }

            // Created on first use and kept for later calls of both parse and format.
            if (numberElement == null) {
                numberElement = new NumberElement(pattern, 1, 19, 1);
            }

            return numberElement.parse(context, text, position);
        }
    }

    @Override
    public final boolean format(RangeState state, StringBuilder buffer) {
        Long value = state.getValue(pattern);
        if (value == null) {
            return false;
        } else {
            String text = null;
            Map map = (Map)((Map)symbols.store.valueTextMap).get(TextWidth.FULL);
            if (map != null) {
                text = (String)map.get(value);
            }

            if (text == null) {
                // No text for this value: print it as a number
                if (numberElement == null) {
                    numberElement = new NumberElement(pattern, 1, 19, 1);
                }

                return numberElement.format(state, buffer);
            } else {
                buffer.append(text);
                return true;
            }
        }
    }

    @Override
    public final String toString() {
        return "Text(" + pattern + ")";
    }
}

/*
 * Static string helpers: indentLines passes the text and a four-space string through
 * StringTransforms.map and joins the results with newlines. trimIndent and trimMargin both walk
 * the lines from StringsKt.O, drop the first or last line only when StringsKt.L accepts it, and
 * join the kept lines. trimIndent cuts the same leading count from every line, derived from each
 * line's leading run of characters CharsKt.b accepts; trimMargin cuts, line by line, that run plus
 * a "|" found right after it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

/**
 * String helpers for adding and removing indentation.
 */
public class TextIndents extends TextBase{

    public TextIndents() {
        super(0);
    }

    public TextIndents(int i) {
        super(0);
    }

    public static String indentLines(String lines) {
        lines.getClass();
        return StringTransforms.join(StringTransforms.map(new SemanticsConfiguration((byte) 5, lines), new SwitchedActionFunction("    ",(byte) 25)), "\n");
    }

    public static String trimIndent(String value) {
        List lines = StringsKt.O(value);
        // Lines accepted by StringsKt.L take no part in the indent count, but they are still
        // trimmed and kept below.
        ArrayList nonBlankLines = new ArrayList<>();
        Iterator iterator = lines.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (!StringsKt.L((String) element)) {
                nonBlankLines.add(element);
            }
        }
        ArrayList indents = new ArrayList<>(CollectionUtil.collectionSizeOrDefault(nonBlankLines, 10));
        for (Object element : nonBlankLines) {
            String line = (String) element;
            int lineLength = line.length();
            // index of the first non-whitespace character, -1 when there is none
            int indent = 0;
            while (true) {
                if (indent >= lineLength) {
                    indent = -1;
                    break;
                }
                if (!CharsKt.b(line.charAt(indent))) {
                    break;
                }
                indent++;
            }
            // A line where CharsKt.b accepts every character gets its full length as its indent.
            if (indent == -1) {
                indent = line.length();
            }
            indents.add(Integer.valueOf(indent));
        }
        Integer num = (Integer) CollectionsKt.o(indents);
        // The value CollectionsKt.o gives for the indents, or 0 when it returns null.
        int minCommonIndent = num != null ? num.intValue() : 0;
        int length = value.length();
        lines.size();
        int lastIndex = kotlin.collections.d.getLastIndex(lines);
        ArrayList result = new ArrayList<>();
        int index = 0;
        for (Object element : lines) {
            int nextIndex = index + 1;
            // index only goes negative if the counter wraps past Integer.MAX_VALUE.
            if (index < 0) {
                kotlin.collections.d.throwIndexOverflow();
            }
            String line = (String) element;
            String trimmed = null;
            // Lines other than the first and last are always kept; the first and last are dropped
            // only when StringsKt.L accepts them.
            if (index != 0 && index != lastIndex || !StringsKt.L(line)) {
                line.getClass();
                if (minCommonIndent < 0) {
                    Checks.illegalCount(Messages.withValue(minCommonIndent, "Requested character count ", " is less than zero."));
                    return null;
                }
                // Drops min(minCommonIndent, length) characters, so with a count of 4, "      y"
                // becomes "  y" and a 3-character line becomes empty.
                int dropCount = line.length();
                if (minCommonIndent <= dropCount) {
                    dropCount = minCommonIndent;
                }
                trimmed = line.substring(dropCount);
            }
            if (trimmed != null) {
                result.add(trimmed);
            }
            index = nextIndex;
        }
        // The kept lines, a StringBuilder presized to the input length and "\n" go to
        // CollectionsKt.k, and the builder's text is returned.
        return ((StringBuilder) CollectionsKt.k(result, new StringBuilder(length), "\n", null, null, null, 124)).toString();
    }

    public static String trimMargin(String str) {
        String marginPrefix = "|";

        // The prefix is fixed to "|", so the error branch is reached only if StringsKt.L accepts
        // it.
        if (!StringsKt.L(marginPrefix)) {
            List lines = StringsKt.O(str);
            int length = str.length();
            lines.size();
            int lastIndex = kotlin.collections.d.getLastIndex(lines);
            ArrayList result = new ArrayList<>();
            Iterator iterator = lines.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object element = iterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    kotlin.collections.d.throwIndexOverflow();
                }
                String line = (String) element;
                if (index != 0 && index != lastIndex || !StringsKt.L(line)) {
                    int lineLength = line.length();
                    int firstNonWhitespace = 0;
                    while (true) {
                        if (firstNonWhitespace >= lineLength) {
                            firstNonWhitespace = -1;
                            break;
                        }
                        if (!CharsKt.b(line.charAt(firstNonWhitespace))) {
                            break;
                        }
                        firstNonWhitespace++;
                    }
                    String stripped;
                    // A line is cut only when the scan finds a character CharsKt.b rejects and
                    // kotlin.text.c.s accepts the prefix there; otherwise it stays as is. Then "
                    // |abc" has its run end at 3 and becomes substring(4), "abc".
                    if (firstNonWhitespace == -1 || !kotlin.text.c.s(firstNonWhitespace, line, marginPrefix, false)) {
                        stripped = null;
                    } else {
                        stripped = line.substring(marginPrefix.length() + firstNonWhitespace);
                    }
                    if (stripped != null) {
                        line = stripped;
                    }
                } else {
                    line = null;
                }
                if (line != null) {
                    result.add(line);
                }
                index = nextIndex;
            }
            return ((StringBuilder) CollectionsKt.k(result, new StringBuilder(length), "\n", null, null, null, 124)).toString();
        } else {
            Checks.illegalArgument("marginPrefix must be non-blank string.");
            return null;
        }
    }
}

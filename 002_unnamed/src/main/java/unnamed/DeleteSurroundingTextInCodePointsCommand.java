/*
 * Deletes up to a given number of code points before the selection start and after the selection
 * end of an EditingBuffer, counting a surrogate pair as one. apply turns each count into a char
 * count by stepping one char at a time and taking one extra char when a high surrogate precedes a
 * low one. Both counts stop at the ends of the text, and then both ranges are removed.
 */
package unnamed;

public final class DeleteSurroundingTextInCodePointsCommand
        implements EditCommand {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public DeleteSurroundingTextInCodePointsCommand(int before, int after) {
        this.lengthBeforeCursor = before;
        this.lengthAfterCursor = after;
        // The fields are set before the check. A length below zero on either side fails through
        // Failures.failArgument, while zero lengths are allowed and delete nothing.
        if (!(before >= 0 && after >= 0)) {
            Failures.failArgument(
                    "Expected lengthBeforeCursor and lengthAfterCursor"
                            + " to be non-negative, were "
                            + before
                            + " and "
                            + after
                            + " respectively."
            );
        }
    }

    @Override
    public final void apply(EditingBuffer buffer) {
        int total;
        int i;

        // Steps back from selectionStart. If the start of the text would be reached, total
        // becomes selectionStart, which removes everything before it. Example: with "a😀" and the
        // cursor at 3, one code point gives total 2.
        for (total = 0, i = 0; i < this.lengthBeforeCursor; ++i) {
            if (buffer.selectionStart <= (total = total + 1)) {
                total = buffer.selectionStart;
                break;
            }

            char a = buffer.charAt(buffer.selectionStart - total - 1);
            char b = buffer.charAt(buffer.selectionStart - total);
            if (Character.isHighSurrogate(a)
                    && Character.isLowSurrogate(b)) {
                ++total;
            }
        }

        int afterTotal;
        // Mirrors the loop above, walking forward from selectionEnd and capping afterTotal at
        // the end of the text.
        for (afterTotal = 0, i = 0; i < this.lengthAfterCursor; ++i) {
            // Reaching the end exactly also caps the count. With "ab", selectionEnd 0 and five
            // code points after, the second step gives 2 >= 2, so afterTotal becomes 2 and the
            // loop stops.
            if (buffer.selectionEnd + (afterTotal = afterTotal + 1)
                    >= ((TextSource) buffer.text).length()) {
                afterTotal = ((TextSource) buffer.text).length()
                        - buffer.selectionEnd;
                break;
            }

            char c1 = buffer.charAt(buffer.selectionEnd + afterTotal - 1);
            char c2 = buffer.charAt(buffer.selectionEnd + afterTotal);
            // With "😀b", selectionEnd 0 and one code point after, the chars at 0 and 1 are a high
            // and a low surrogate. afterTotal therefore becomes 2 and the whole emoji is deleted.
            if (Character.isHighSurrogate(c1) && Character.isLowSurrogate(c2)) {
                ++afterTotal;
            }
        }

        // The later range is deleted first, so the delete after it cannot shift the text between
        // selectionStart - total and selectionStart that the second delete uses.
        buffer.delete(
                buffer.selectionEnd,
                buffer.selectionEnd + afterTotal
        );
        buffer.delete(
                buffer.selectionStart - total,
                buffer.selectionStart
        );
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        } else if (!(that instanceof DeleteSurroundingTextInCodePointsCommand)) {
            return false;
        } else {
            DeleteSurroundingTextInCodePointsCommand other =
                    (DeleteSurroundingTextInCodePointsCommand) that;
            if (this.lengthBeforeCursor != other.lengthBeforeCursor) {
                return false;
            } else {
                return this.lengthAfterCursor == other.lengthAfterCursor;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Uses exactly the two lengths that equals compares.
        return 31 * this.lengthBeforeCursor + this.lengthAfterCursor;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=")
                .append(this.lengthBeforeCursor)
                .append(", lengthAfterCursor=");
        return StringUtils.appendIntClosing(sb, this.lengthAfterCursor, ')');
    }
}

/*
 * Immutable pair of long-packed colors with value equality. equals compares each color through
 * ColorOps.equalsValue, hashCode folds both colors, and toString prints both by field name.
 */
package unnamed;

/**
 * Colors of the selection containers.
 */
public final class SelectionColors {
    public final long selectionHandleColor;
    public final long selectionBackgroundColor;
    /**
     * @param selectionHandleColor The color of the text selection handle.
     * @param selectionBackgroundColor The background color of the selection.
     */
    public SelectionColors(long selectionHandleColor, long selectionBackgroundColor) {
        this.selectionHandleColor = selectionHandleColor;
        this.selectionBackgroundColor = selectionBackgroundColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SelectionColors)) {
            return false;
        } else {
            SelectionColors that = (SelectionColors) other;

            int stable = ColorValues.stable;
            // The handle colors are compared first and a mismatch returns false at once, so the
            // background colors are checked only when the handles match.
            if (!ColorOps.equalsValue(this.selectionHandleColor, that.selectionHandleColor)) {
                return false;
            } else {
                return ColorOps.equalsValue(this.selectionBackgroundColor, that.selectionBackgroundColor);
            }
        }
    }

    @Override
    public final int hashCode() {
        int stable = ColorValues.stable;
        DefaultsHolder companion = ColorOps.Companion;
        int hash = Long.hashCode(this.selectionHandleColor);

        // The result is 31 * hash(handle) + hash(background), and int overflow wraps. For example,
        // handle 1 and background 2 give 31 * 1 + 2 = 33.
        int result = hash * 31;
        hash = Long.hashCode(this.selectionBackgroundColor);
        result += hash;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SelectionColors(selectionHandleColor=");
        LongHashBuilder.appendValue(this.selectionHandleColor, ", selectionBackgroundColor=", builder);
        // Only the background color is formatted here through colorToString; the handle color and
        // the separator text go to LongHashBuilder.appendValue with the same builder.
        builder.append((Object) ColorValues.colorToString(this.selectionBackgroundColor));

        return builder.append(')').toString();
    }
}

/*
 * Sets the buffer selection from two offsets, each clamped to the range 0 to the text length and
 * passed in ascending order.
 */
package unnamed;

public final class SetSelectionCommand implements EditCommand {
    public final int start;
    public final int end;

    public SetSelectionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public void apply(EditingBuffer buffer) {
        // With text length 5, start 8 and end -2 clamp to 5 and 0, and the else branch then calls
        // setSelection(0, 5).
        int clampedStart = IntRangeFactory.coerceIn(this.start, 0, ((TextSource) buffer.text).length());
        int clampedEnd = IntRangeFactory.coerceIn(this.end, 0, ((TextSource) buffer.text).length());

        if (clampedStart < clampedEnd) {
            buffer.setSelection(clampedStart, clampedEnd);
        } else {
            // This branch also runs when both ends are equal, giving a collapsed selection at that
            // offset.
            buffer.setSelection(clampedEnd, clampedStart);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof SetSelectionCommand)) return false;
        SetSelectionCommand c = (SetSelectionCommand) o;

        return this.start == c.start && this.end == c.end;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields that equals compares.
        return start * 31 + end;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("SetSelectionCommand(start=")
                .append(this.start)
                .append(", end=");
        return StringUtils.appendIntClosing(sb, this.end, ')');
    }
}

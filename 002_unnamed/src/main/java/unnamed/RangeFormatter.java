/*
 * Formats a position as text after snapping it down to a multiple of increment and passing it to
 * clamp with min and max.
 */
package unnamed;

public final class RangeFormatter implements TextFormatter {
    public final byte increment;
    public final short max;
    public final short min;

    public RangeFormatter(int i, int i2, int i3) {
        this.min = (short) i;
        this.max = (short) i2;
        this.increment = (byte) i3;
    }

    @Override
    public final String format(FormatInput formatInput) {
        int i = formatInput.info.position;
        // Position 37 with increment 5 becomes 35 before clamp. Negative positions move toward
        // zero, so -7 becomes -5. An increment of 0 throws ArithmeticException.
        return String.valueOf(IntRangeFactory.clamp(i - (i % this.increment), this.min, this.max));
    }
}

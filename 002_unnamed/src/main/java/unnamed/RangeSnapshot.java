/*
 * An immutable start and end pair of longs with an inclusive flag.
 */
package unnamed;

public final class RangeSnapshot {
    public final boolean inclusive;
    public final long startValue;
    public final long endValue;

    public RangeSnapshot(long startValue, long endValue, boolean inclusive) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.inclusive = inclusive;
    }
}

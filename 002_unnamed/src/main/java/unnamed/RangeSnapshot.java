package unnamed;

/**
 * Immutable start/end pair with an inclusive flag; start <= end is not checked.
 */
public final class RangeSnapshot {
    public final boolean inclusive;
    public final long startValue;
    public final long endValue;

    public RangeSnapshot(long j, long j2, boolean inclusive) {
        this.startValue = j;
        this.endValue = j2;
        this.inclusive = inclusive;
    }
}

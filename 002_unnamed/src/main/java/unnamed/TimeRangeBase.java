/*
 * Holds a range together with start and end times in milliseconds. getValueRange ignores its axis
 * argument and returns the stored range, and subclasses may override it.
 */
package unnamed;

public abstract class TimeRangeBase {
    public final RangedUri range;
    public final long startMillis;
    public final long endMillis;

    public TimeRangeBase(RangedUri range, long startMillis, long endMillis) {
        this.range = range;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    public RangedUri getValueRange(ValueAxis valueAxis) {
        return this.range;
    }
}

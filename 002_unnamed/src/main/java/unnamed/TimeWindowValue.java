/*
 * Long range iterator whose bounds come from the clock: the start and end that ClockSource reports
 * for the current position. Each bound calls ensureInRange before reading current.
 */
package unnamed;

public final class TimeWindowValue extends LongRangeIterator2 {
    public final ClockSource clock;

    /**
     * start and end go to the superclass, which owns current; the clock only maps positions to
     * bounds.
     */
    public TimeWindowValue(ClockSource clockSource, long start, long end) {
        super(start, end);
        this.clock = clockSource;
    }

    @Override // unnamed.LongRangeIterator2
    public final long getLowerBound() {
        ensureInRange();
        return this.clock.startOf(this.current);
    }

    @Override // unnamed.LongRangeIterator2
    public final long getUpperBound() {
        ensureInRange();
        return this.clock.endOf(this.current);
    }
}

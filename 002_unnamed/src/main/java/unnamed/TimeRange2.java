/*
 * Immutable pair of start and end times; the constructor does not check their order.
 */
package unnamed;

public final class TimeRange2 {
    public final long startTime;
    public final long endTime;

    public TimeRange2(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }
}

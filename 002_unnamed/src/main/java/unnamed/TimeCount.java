/*
 * Immutable pair of a long timestamp and an int count.
 */
package unnamed;

public final class TimeCount {


    public final long timestamp;

    public final int count;

    public TimeCount(long timestamp, int count) {
        this.timestamp = timestamp;
        this.count = count;
    }

}

/*
 * Groups items under one timestamp and sorts entries by that timestamp in ascending order.
 */
package unnamed;

import java.util.ArrayList;

public final class TimedEntry implements Comparable {
    public long timestamp = -9223372036854775807L;
    public final ArrayList items = new ArrayList<>();

    @Override
    public final int compareTo(Object o) {
        TimedEntry other = (TimedEntry) o;
        // Long.compare avoids the overflow that subtracting extreme timestamps could cause.
        return Long.compare(this.timestamp, other.timestamp);
    }
}

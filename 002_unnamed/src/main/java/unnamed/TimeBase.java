/*
 * Stores an epoch instant as whole seconds plus nanoseconds. It can be built from explicit parts,
 * from the current clock or from a Date, and setTime changes it later.
 */
package unnamed;

import java.util.Date;

/**
 * An instant held as whole seconds and the nanoseconds after them, from the epoch.
 */
public class TimeBase {

    private long seconds;
    private long nanos;

    public TimeBase(long seconds, long nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
    }

    /**
     * The current time.
     */
    public TimeBase() {
        long millis = System.currentTimeMillis();
        this.seconds = millis / 1000L;
        // The millisecond remainder times one million gives nanoseconds, so 1500 ms becomes 1 s
        // and 500000000 ns.
        this.nanos = (millis % 1000L) * 1000000L;
    }

    public static TimeBase fromDate(Date date) {
        long millis = date.getTime();
        return new TimeBase(millis / 1000L, (millis % 1000L) * 1000000L);
    }

    public long getSeconds() {
        return seconds;
    }

    public long getNanos() {
        return nanos;
    }

    public void setTime(long seconds, long nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
    }

    public long getTimeNanos() {
        // Joins both parts into one nanosecond count; for example, 2 s and 5 ns give 2000000005.
        return seconds * 1000000000L + nanos;
    }
}

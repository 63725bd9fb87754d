package io.uacf.userday.sdk;

import com.google.gson.annotations.Expose;

import java.util.Date;

/**
 * A point in time kept as a timestamp in nanoseconds since the epoch; a new Time is the current time.
 */
public class Time {

    private static final long NANOS_PER_MILLI = 1000000L;

    @Expose
    private long timestamp = System.currentTimeMillis() * NANOS_PER_MILLI;

    public Time setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public long asTimestamp() {
        return timestamp;
    }

    public Date asDate() {
        return new Date(timestamp / NANOS_PER_MILLI);
    }

    @Override
    public String toString() {
        return Long.toString(timestamp);
    }
}

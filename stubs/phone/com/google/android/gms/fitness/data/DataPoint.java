package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

/** Stand-in for Google Fit's data point (see com.google.android.gms.fitness.Fitness): values over a time span. */
public final class DataPoint {

    private final DataSource dataSource;
    private long startNanos;
    private long endNanos;
    private float[] floatValues;
    private int[] intValues;

    DataPoint(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public DataPoint setTimeInterval(long startTime, long endTime, TimeUnit timeUnit) {
        startNanos = timeUnit.toNanos(startTime);
        endNanos = timeUnit.toNanos(endTime);
        return this;
    }

    /**
     * Keeps the values unchecked, whereas Google Fit throws when they don't fit the data type.
     */
    public DataPoint setFloatValues(float... values) {
        floatValues = values;
        return this;
    }

    public DataPoint setIntValues(int... values) {
        intValues = values;
        return this;
    }
}

package com.ua.zenvenix.workout;

/**
 * One series of a workout's time series (distances, positions, heart rates ...), its entries in
 * offset order.
 */
public interface TimeSeries<T extends BaseTimeSeriesEntry> extends Iterable<T> {

    int getSize();

    T entryAt(int index);
}

package com.ua.zenvenix.workout;

import android.os.Parcelable;

/**
 * One sample of a workout's time series, at its offset in seconds from the start; samples order
 * by offset.
 */
public interface BaseTimeSeriesEntry<T> extends Parcelable, Comparable {
    double getOffset();
}

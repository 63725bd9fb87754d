package com.ua.zenvenix.workout;

/**
 * Heart rate (beats per minute) samples in a workout time series, ordered by offset.
 */
public interface WorkoutHeartRateEntry extends BaseTimeSeriesEntry<WorkoutHeartRateEntry> {
    int getBpm();
}

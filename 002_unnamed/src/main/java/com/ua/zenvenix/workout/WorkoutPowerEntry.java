package com.ua.zenvenix.workout;

/**
 * Power (watts) samples in a workout time series, ordered by offset.
 */
public interface WorkoutPowerEntry extends BaseTimeSeriesEntry<WorkoutPowerEntry> {
    double getPower();
}

package com.ua.zenvenix.workout;

/**
 * Speed (metres per second) samples in a workout time series, ordered by offset.
 */
public interface WorkoutSpeedEntry extends BaseTimeSeriesEntry<WorkoutSpeedEntry> {
    double getSpeed();
}

package com.ua.zenvenix.workout;

/**
 * Stride cadence (steps per minute) samples in a workout time series, ordered by offset.
 */
public interface WorkoutStrideCadenceEntry extends BaseTimeSeriesEntry<WorkoutStrideCadenceEntry> {
    int getCadence();
}

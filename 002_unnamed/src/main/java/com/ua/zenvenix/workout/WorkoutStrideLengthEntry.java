package com.ua.zenvenix.workout;

/**
 * Stride length (metres) samples in a workout time series, ordered by offset.
 */
public interface WorkoutStrideLengthEntry extends BaseTimeSeriesEntry<WorkoutStrideLengthEntry> {
    double getStrideLength();
}

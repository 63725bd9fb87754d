package com.ua.zenvenix.workout;

/**
 * Ground contact time (milliseconds) samples in a workout time series, ordered by offset.
 */
public interface WorkoutGroundContactTimeEntry extends BaseTimeSeriesEntry<WorkoutGroundContactTimeEntry> {
    int getGroundContactTime();
}

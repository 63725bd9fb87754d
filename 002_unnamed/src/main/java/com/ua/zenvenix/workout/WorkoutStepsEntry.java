package com.ua.zenvenix.workout;

/**
 * Step count samples in a workout time series, ordered by offset.
 */
public interface WorkoutStepsEntry extends BaseTimeSeriesEntry<WorkoutStepsEntry> {
    int getSteps();
}

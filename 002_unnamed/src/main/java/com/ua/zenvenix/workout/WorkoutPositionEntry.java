package com.ua.zenvenix.workout;

/**
 * One point of a workout's position series: where the athlete was at an offset (s) from the start.
 */
public interface WorkoutPositionEntry extends BaseTimeSeriesEntry<WorkoutPositionEntry> {

    Double getLatitude();

    Double getLongitude();

    Double getElevation();
}

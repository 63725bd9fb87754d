package com.ua.zenvenix.workout;

/**
 * A torque sample of a workout.
 */
public interface WorkoutTorqueEntry extends BaseTimeSeriesEntry<WorkoutTorqueEntry> {
}

package com.ua.qualevel.core.feature.workout;

/**
 * Workout state that the shoe reports in the low 4 bits of its workout status byte.
 */
public enum AtlasWorkoutState {
    INACTIVE,
    ACTIVE,
    UNKNOWN
}

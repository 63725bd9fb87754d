/*
 * Receives the state written by AtlasWorkoutFeature.updateWorkoutState after success.
 */
package com.ua.qualevel.workout;

public interface AtlasWorkoutUpdateStateCallback {
    void onWriteWorkoutState(int newState);
}

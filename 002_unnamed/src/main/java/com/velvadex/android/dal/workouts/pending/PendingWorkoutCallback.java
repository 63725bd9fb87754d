package com.velvadex.android.dal.workouts.pending;

import com.ua.zenvenix.workout.Workout;

/**
 * Listens to the pending workout processing that PendingWorkoutManager forwards from its
 * processor.
 */
public interface PendingWorkoutCallback {

    void onPendingWorkoutProcessingBegun(Workout workout);

    void onPendingWorkoutProcessed(Workout workout, PendingWorkoutManager.Result result);

    void onPendingWorkoutUpdated(Workout workout);
}

package com.velvadex.android.workout

import com.velvadex.android.workout.adapter.module.WorkoutDetailsModuleParams
import com.velvadex.android.workout.model.WorkoutDetailsSyncState

/**
 * Determines what status we should be showing to the user for a pending workout.
 */
internal fun WorkoutDetailsRepository.setPendingWorkoutSyncState(params: WorkoutDetailsModuleParams) {
    // If this workout is pending, figure out status to show.
    if (params.isPendingWorkout) {
        // A running processor means the workout is syncing now; otherwise it is still waiting.
        val syncing = pendingWorkoutManager.isPendingWorkoutProcessorRunning
        // SYNCING and PENDING apply only to pending workouts; every other workout gets
        // NOT_SYNCING.
        params.setPendingWorkoutSyncState(if (syncing) WorkoutDetailsSyncState.SYNCING else WorkoutDetailsSyncState.PENDING)
    } else {
        // Otherwise this is not a pending workout
        params.setPendingWorkoutSyncState(WorkoutDetailsSyncState.NOT_SYNCING)
    }
}

package com.velvadex.android.dal.workouts.pending

/**
 * Where a pending workout stands: PREPARED until it is sent, FAILED_SYNC once the server refused it.
 * Stored by name in the `workoutState` column.
 */
enum class PendingWorkoutState {
    PREPARED,
    FAILED_SYNC
}

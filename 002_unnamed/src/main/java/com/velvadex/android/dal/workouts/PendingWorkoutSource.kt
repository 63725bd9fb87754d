package com.velvadex.android.dal.workouts

/**
 * What made a pending workout: a manual entry, the recorder, or a workout file read from a shoe.
 * Stored by name in the `source` column.
 */
enum class PendingWorkoutSource {
    MANUAL,
    RECORDER,
    ATLAS_WORKOUT_FILE,
    ATLAS_V2_WORKOUT_FILE,
    ATLAS_V2X_WORKOUT_FILE
}

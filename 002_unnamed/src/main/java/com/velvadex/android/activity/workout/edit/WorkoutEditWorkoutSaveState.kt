package com.velvadex.android.activity.workout.edit

/**
 * Where the edit screen's save of a workout stands (WorkoutEditSavedModel.state).
 */
enum class WorkoutEditWorkoutSaveState {
    IN_PROGRESS,
    COMPLETE,
    FAILED
}

/*
 * Pairs a save state with optional workout identifiers, each null unless supplied.
 */
package com.velvadex.android.activity.workout.edit

import com.ua.zenvenix.workout.WorkoutRef

data class WorkoutEditSavedModel(
    val state: WorkoutEditWorkoutSaveState,
    val workoutInfoId: String? = null,
    val workoutRef: WorkoutRef? = null,
    val tpSessionId: Long? = null
)

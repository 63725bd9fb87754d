package com.velvadex.android.workout.model

import com.velvadex.android.workout.WorkoutDetailsModulePosition
import unnamed.WorkoutDetailsItem

/**
 * data container for map and photo module
 */
data class WorkoutDetailsMapAndPhotoModel(
        override val position : WorkoutDetailsModulePosition = WorkoutDetailsModulePosition.MAP_AND_PHOTO,
        var syncState: WorkoutDetailsSyncState = WorkoutDetailsSyncState.NOT_SYNCING,
        var enteredFromWorkoutSave : Boolean = false,
        var isPendingWorkout : Boolean = false,

        var workoutDetailsMapModel: WorkoutDetailsMapModel? = null,
        var workoutDetailsPhotoModel : WorkoutDetailsPhotoModel? = null

):WorkoutDetailsItem()

/*
 * Holds the data for the header module of a workout details list: the workout, its activity type,
 * and flags and optional extras that default to not pending, not syncing, private and absent.
 */
package com.velvadex.android.workout.model

import com.velvadex.android.workout.WorkoutDetailsModulePosition
import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.privacy.Privacy
import com.ua.zenvenix.workout.Workout

import unnamed.WorkoutDetailsItem

/**
 * Only activityType is read-only, and every other property can be changed in place. As a data
 * class, equality and copy() cover all eleven constructor properties, including position, which
 * defaults to HEADER.
 */
data class WorkoutDetailsHeaderModel(
    override var position: WorkoutDetailsModulePosition = WorkoutDetailsModulePosition.HEADER,
    var workout: Workout,
    val activityType: ActivityType,
    var isPendingWorkout: Boolean = false,
    var isUserWorkout: Boolean = false,
    var photoModel: WorkoutDetailsPhotoModel? = null,
    var activityStory: ActivityStory? = null,
    var syncState: WorkoutDetailsSyncState = WorkoutDetailsSyncState.NOT_SYNCING,
    var privacyLevel: Privacy.PrivacyLevel = Privacy.PrivacyLevel.PRIVATE,
    var enteredFromWorkoutSave: Boolean = false,
    var garminRow: String? = null
) : WorkoutDetailsItem()

/*
 * Mutable, parcelable edit state for one workout: its data and activity type, flags for fields the
 * user set by hand, and the pre-edit timing snapshot.
 */
package com.velvadex.android.activity.workout.edit

import android.os.Parcelable

import com.velvadex.android.dal.workouts.WorkoutInfo
import com.ua.zenvenix.activitytype.ActivityType

import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so an empty instance can be built and filled field by field.
 */
@Parcelize
data class WorkoutEditModel(
    var isDistanceUserOverride: Boolean = false,
    var isCalorieUserOverride: Boolean = false,
    var isPaceUserOverride: Boolean = false,
    var isSpeedUserOverride: Boolean = false,
    var isNameUserOverride: Boolean = false,
    var workoutInfo: WorkoutInfo? = null,
    var activityType: ActivityType? = null,
    var isCreateNew: Boolean = false,
    var poolLength: Int? = null,
    var workoutNameOriginal: String? = null,
    var isLearnBadGps: Boolean = false,
    var isHome: Boolean = false,
    // Timing of the workout before editing; used to reconcile workoutInfo's end date.
    var originalTiming: WorkoutEditTiming? = null
) : Parcelable

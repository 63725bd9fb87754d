/*
 * Ties one photo Uri's upload result to its workout and reference key.
 */
package com.velvadex.android.workout.photo



data class WorkoutPhotoUploadEvent(
    val workoutId: String,
    val referenceKey: String?,
    val uri: String,
    val result: WorkoutPhotoUploadResult
)

package com.velvadex.android.workout.photo

/**
 * The outcome of one workout photo upload: a success, or a failure with its classification
 * (WorkoutPhotoUploadFailureClassifier), the HTTP status when the server answered, and the error's text.
 */
sealed class WorkoutPhotoUploadResult {
    object Success : WorkoutPhotoUploadResult()

    data class Failure(
        val type: WorkoutPhotoUploadFailureType,
        val statusCode: Int? = null,
        val message: String? = null
    ) : WorkoutPhotoUploadResult()
}

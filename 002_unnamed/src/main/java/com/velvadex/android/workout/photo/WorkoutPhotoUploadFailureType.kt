/*
 * Failure categories the classifier assigns to a failed workout photo upload.
 */
package com.velvadex.android.workout.photo

enum class WorkoutPhotoUploadFailureType {
    LIMIT_REACHED,
    MISSING_IMAGE,
    MULTIPLE_IMAGES_PROVIDED,
    MISSING_MULTIPART_DATA,
    INVALID_MEDIA,
    TRANSIENT_NETWORK,
    UNKNOWN,
}

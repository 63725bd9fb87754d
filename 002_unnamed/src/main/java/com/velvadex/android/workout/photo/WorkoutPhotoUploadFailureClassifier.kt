/*
 * Sorts a failed workout photo upload into a WorkoutPhotoUploadFailureType, wrapped in a Failure
 * result. classify picks a branch by exception type first, and only HttpResponseException goes on
 * to classifyRequestFailure, which reads the status code and, for 400, phrases in the response
 * text. The class holds no state, so one instance can be shared freely.
 */
package com.velvadex.android.workout.photo

import java.io.IOException
import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import unnamed.HttpResponseException
import unnamed.SyncNetworkException

@Singleton
class WorkoutPhotoUploadFailureClassifier @Inject constructor() {

    fun classify(throwable: Throwable): WorkoutPhotoUploadResult.Failure {
        // The first matching branch wins, so an HttpResponseException is always judged by its
        // status code. Failures without an HTTP response carry only the throwable's message and no
        // status code.
        return when (throwable) {
            is HttpResponseException -> classifyRequestFailure(throwable)
            is SecurityException -> WorkoutPhotoUploadResult.Failure(
                type = WorkoutPhotoUploadFailureType.INVALID_MEDIA,
                message = throwable.message
            )
            is SyncNetworkException,
            is IOException -> WorkoutPhotoUploadResult.Failure(
                type = WorkoutPhotoUploadFailureType.TRANSIENT_NETWORK,
                message = throwable.message
            )
            else -> WorkoutPhotoUploadResult.Failure(
                type = WorkoutPhotoUploadFailureType.UNKNOWN,
                message = throwable.message
            )
        }
    }

    /**
     * Builds a Failure that always carries the status code and prefers the raw response body over
     * the exception message as its text.
     */
    private fun classifyRequestFailure(throwable: HttpResponseException): WorkoutPhotoUploadResult.Failure {
        val statusCode = throwable.responseCode
        val errorBody = throwable.responseBody
        val message = throwable.message
        // Null parts are dropped, and the rest are joined with a space and lowercased with
        // Locale.ROOT, so phrase checks ignore case and the device locale. If both parts are null
        // the text is empty and no phrase matches.
        val fullError = listOfNotNull(
            errorBody,
            message
        ).joinToString(" ").lowercase(Locale.ROOT)

        // Ranges: 400 is examined by text, 401 to 499 becomes INVALID_MEDIA, 500 to 599 becomes
        // TRANSIENT_NETWORK, and any other code, such as 302, becomes UNKNOWN.
        return when (statusCode) {
            400 -> {
                // Phrases are tested top to bottom, so text holding two of them takes the earlier
                // type. A 400 with no known phrase falls back to INVALID_MEDIA.
                val type = when {
                    "max number of images per feed item reached" in fullError ->
                        WorkoutPhotoUploadFailureType.LIMIT_REACHED
                    "no image was provided in the request" in fullError ->
                        WorkoutPhotoUploadFailureType.MISSING_IMAGE
                    "more than one image was provided in the request" in fullError ->
                        WorkoutPhotoUploadFailureType.MULTIPLE_IMAGES_PROVIDED
                    "data not provided in multipart upload" in fullError ->
                        WorkoutPhotoUploadFailureType.MISSING_MULTIPART_DATA
                    else -> WorkoutPhotoUploadFailureType.INVALID_MEDIA
                }
                // The message keeps the body's original casing; only the matching text was
                // lowercased.
                WorkoutPhotoUploadResult.Failure(
                    type = type,
                    statusCode = statusCode,
                    message = errorBody ?: message
                )
            }
            in 401..499 -> WorkoutPhotoUploadResult.Failure(
                type = WorkoutPhotoUploadFailureType.INVALID_MEDIA,
                statusCode = statusCode,
                message = errorBody ?: message
            )
            in 500..599 -> WorkoutPhotoUploadResult.Failure(
                type = WorkoutPhotoUploadFailureType.TRANSIENT_NETWORK,
                statusCode = statusCode,
                message = errorBody ?: message
            )
            else -> WorkoutPhotoUploadResult.Failure(
                type = WorkoutPhotoUploadFailureType.UNKNOWN,
                statusCode = statusCode,
                message = errorBody ?: message
            )
        }
    }
}

/*
 * Runs one workout photo upload from the work's input data. It rebuilds a workout reference from
 * the id alone, uploads through the media upload manager, and turns the classifier's verdict into
 * a WorkManager result. Bad input ends the work quietly. Every upload attempt, successful or not,
 * emits one event with the id, reference key and uri string.
 */
package com.velvadex.android.workout.photo

import android.content.Context
import android.net.Uri

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.velvadex.android.common.MmfLogger
import com.velvadex.android.media.MediaEmitter
import com.velvadex.android.media.MediaUploadManager
import com.ua.zenvenix.workout.WorkoutRef

import unnamed.BaseUrlBuilder

/**
 * Uploads one photo of a saved workout as the attachment at its index (the chain that
 * WorkoutPhotoUploadScheduler enqueues), and reports each outcome on the media emitter.
 * A transient network failure asks WorkManager to retry; any other failure ends the work and
 * offers the user a retry notification.
 */
class WorkoutPhotoUploadWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val mediaUploadManager: MediaUploadManager,
    private val failureClassifier: WorkoutPhotoUploadFailureClassifier,
    private val retryNotificationHelper: WorkoutPhotoUploadRetryNotificationHelper,
    private val mediaEmitter: MediaEmitter
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // These keys must match the ones the enqueuing code writes. A missing key reads as null.
        val workoutId = inputData.getString("workout_id")
        // The reference key is not checked and may reach events and the notification as null.
        val referenceKey = inputData.getString("workout_reference_key")
        val uriString = inputData.getString("uri")
        // A missing index falls back to 0.
        val attachmentIndex = inputData.getInt("attachment_index", 0)
        // An empty string counts as missing. This path emits no event and shows no notification.
        if (workoutId.isNullOrEmpty() || uriString.isNullOrEmpty()) {
            MmfLogger.warn(
                WorkoutPhotoUploadWorker::class.java,
                "Upload worker missing input data. workoutId=$workoutId uri=$uriString"
            )
            return Result.failure()
        }
        val uri = Uri.parse(uriString)
        // BaseUrlBuilder.WORKOUT is used as a format string, and its placeholder receives the
        // workout id.
        val workoutRef = WorkoutRef(workoutId, -1, String.format(BaseUrlBuilder.WORKOUT, workoutId), 0)
        return try {
            mediaUploadManager.uploadWorkoutMedia(uri, workoutRef, attachmentIndex)
            mediaEmitter.emitWorkoutPhotoUploadEvent(
                WorkoutPhotoUploadEvent(workoutId, referenceKey, uriString, WorkoutPhotoUploadResult.Success)
            )
            Result.success()
        } catch (exception: Exception) {
            // The Failure's type alone decides between retrying and giving up.
            val failure = failureClassifier.classify(exception)
            // The event is sent before the branch, so a retried upload can emit several failures
            // before it succeeds.
            mediaEmitter.emitWorkoutPhotoUploadEvent(WorkoutPhotoUploadEvent(workoutId, referenceKey, uriString, failure))
            if (failure.type == WorkoutPhotoUploadFailureType.TRANSIENT_NETWORK) {
                MmfLogger.warn(WorkoutPhotoUploadWorker::class.java, "Workout photo upload transient failure. workoutId=$workoutId", exception)
                // WorkManager runs the work again later under its backoff policy, with the same
                // input data.
                Result.retry()
            } else {
                MmfLogger.warn(
                    WorkoutPhotoUploadWorker::class.java,
                    "Workout photo upload permanent failure. workoutId=$workoutId failureType=${failure.type}",
                    exception
                )
                // The notification receives the original inputs so the same upload can be started
                // again.
                retryNotificationHelper.showRetryNotification(workoutId, referenceKey, uri, attachmentIndex)
                Result.failure()
            }
        }
    }
}

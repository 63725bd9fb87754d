/*
 * Background WorkManager job that runs one photo composition request for a workout, named by the
 * workout id and reference key in its input data. doWork checks that input, calls fetchComposition
 * on the composer and maps the outcome to a WorkManager result. The result is success, or retry
 * when the classifier marks the failure as a transient network one, or failure in every other
 * case. Only an ActivityTypeException goes through the classifier; any other throwable ends the
 * work without a retry.
 */
package com.velvadex.android.workout.photo

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.velvadex.android.common.MmfLogger
import com.ua.zenvenix.activitystory.attachmentcomposition.AttachmentCompositionStore
import unnamed.ActivityTypeException
import unnamed.AttachmentComposer

class WorkoutPhotoCompositionWorker(
    private val context: Context,
    workerParams: WorkerParameters,
    private val attachmentCompositionManager: AttachmentComposer,
    private val failureClassifier: WorkoutPhotoUploadFailureClassifier
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val workoutId = inputData.getString("workout_id")
        val referenceKey = inputData.getString("workout_reference_key")
        // Null or empty keys fail at once with no retry, because a rerun would get the same input
        // data.
        if (workoutId.isNullOrEmpty() || referenceKey.isNullOrEmpty()) {
            MmfLogger.warn(
                WorkoutPhotoCompositionWorker::class.java,
                "Composition worker missing input data. workoutId=$workoutId referenceKey=$referenceKey"
            )
            return Result.failure()
        }
        // The composer is cast to AttachmentCompositionStore. A ClassCastException from that cast
        // lands in the Throwable branch and gives failure.
        return try {
            (attachmentCompositionManager as AttachmentCompositionStore)
                .fetchComposition(context, referenceKey, workoutId)
            MmfLogger.info(
                WorkoutPhotoCompositionWorker::class.java,
                "Workout photo composition POST success workoutId=$workoutId"
            )
            Result.success()
        } catch (exception: ActivityTypeException) {
            handleFailure(workoutId, exception)
        } catch (throwable: Throwable) {
            // Non-Exception throwables are logged with a placeholder exception
            MmfLogger.error(
                WorkoutPhotoCompositionWorker::class.java,
                "Workout photo composition POST failed unexpectedly. workoutId=$workoutId " +
                    "throwable=${throwable::class.java.simpleName}",
                (throwable as? Exception) ?: ActivityTypeException(ActivityTypeException.ErrorCode.UNKNOWN)
            )
            Result.failure()
        }
    }

    /**
     * The result depends only on classification.type. TRANSIENT_NETWORK returns retry, so
     * WorkManager runs the work again after its backoff, and every other type fails for good. Both
     * paths log a warning with the throwable attached.
     */
    private fun handleFailure(workoutId: String, throwable: Throwable): Result {
        val classification = failureClassifier.classify(throwable)
        return when (classification.type) {
            WorkoutPhotoUploadFailureType.TRANSIENT_NETWORK -> {
                MmfLogger.warn(
                    WorkoutPhotoCompositionWorker::class.java,
                    "Workout photo composition POST transient failure. workoutId=$workoutId " +
                        "throwable=${throwable::class.java.simpleName}",
                    throwable
                )
                Result.retry()
            }

            else -> {
                MmfLogger.warn(
                    WorkoutPhotoCompositionWorker::class.java,
                    "Workout photo composition POST permanent failure. workoutId=$workoutId " +
                        "failureType=${classification.type} throwable=${throwable::class.java.simpleName}",
                    throwable
                )
                Result.failure()
            }
        }
    }

    companion object
}

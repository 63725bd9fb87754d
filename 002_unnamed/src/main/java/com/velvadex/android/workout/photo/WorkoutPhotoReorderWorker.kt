package com.velvadex.android.workout.photo

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.media.MediaEmitter
import com.pelritor.workout.photos.data.repository.StoryStreamItem
import unnamed.WorkoutPhotosRepository

/**
 * Worker that commits the desired photo order to the backend. Its input data holds:
 *  - `workout_id`: the workout id
 *  - `desired_order`: the full target ordering (mix of local Uris and remote URLs)
 *  - `new_local_order`: the Uris of the photos newly added in this edit session
 *  - `baseline_remote_urls`: the remote URLs the story already had before the new photos
 */
class WorkoutPhotoReorderWorker(
    context: Context,
    params: WorkerParameters,
    private val workoutPhotosRepository: WorkoutPhotosRepository,
    private val mediaEmitter: MediaEmitter
) : CoroutineWorker(context, params) {

    /**
     * One run is one attempt; every failure path goes through retryOrGiveUp, so the worker never
     * ends in Result.failure after the input check passes.
     */
    override suspend fun doWork(): Result {
        val workoutId = inputData.getString("workout_id")
        val desiredOrder = inputData.getStringArray("desired_order")?.toList().orEmpty()
        // The newly added local URIs; each is paired with a newly added remote URL by index.
        val newLocalUris = inputData.getStringArray("new_local_order")?.toList().orEmpty()
        // Used to identify which remote URLs on the refreshed story were added by
        // this reorder (vs. pre-existing), so they can be paired with [newLocalUris].
        val baselineRemoteUrls = inputData.getStringArray("baseline_remote_urls")?.toList().orEmpty()

        // Bad input cannot improve on retry, so it fails outright. An empty new_local_order also
        // fails: without newly added photos there is nothing to pair.
        if (workoutId.isNullOrEmpty() || desiredOrder.isEmpty() || newLocalUris.isEmpty()) {
            MmfLogger.warn(
                WorkoutPhotoReorderWorker::class.java,
                "Reorder worker missing input data. workoutId=$workoutId " +
                    "desiredCount=${desiredOrder.size} newLocalCount=${newLocalUris.size}"
            )
            return Result.failure()
        }

        // Fetch a fresh story once per attempt; if it can't be resolved, retry or give up.
        val activityStory = workoutPhotosRepository.loadStoryList(workoutId).getOrNull()?.getAll()?.firstOrNull()
            ?: run {
                MmfLogger.warn(
                    WorkoutPhotoReorderWorker::class.java,
                    "Reorder worker could not resolve story workoutId=$workoutId " +
                        "(attempt ${runAttemptCount + 1}/$MAX_ATTEMPTS)"
                )
                return retryOrGiveUp(workoutId)
            }

        // Every remote URL that appears on the refreshed story but not in the
        // baseline set was added by this reorder session; they are zipped
        // with [newLocalUris] by index.
        val baselineSet = baselineRemoteUrls.toSet()
        // getReadyPhotoAttachments keeps the story's attachment order, and the index pairing below
        // assumes new remote URLs appear in the same order as newLocalUris.
        val remoteAttachments = activityStory.getReadyPhotoAttachments()
        val remoteUrls = remoteAttachments.mapNotNull { it.url }
        val newRemoteUrls = remoteUrls.filter { it !in baselineSet }

        // Too few new URLs means uploads have not landed yet. Too many, such as a photo added
        // elsewhere, makes the pairing ambiguous, so both cases defer.
        if (newRemoteUrls.size != newLocalUris.size) {
            MmfLogger.info(
                WorkoutPhotoReorderWorker::class.java,
                "Reorder worker deferring workoutId=$workoutId newRemote=${newRemoteUrls.size} " +
                    "expected=${newLocalUris.size} (attempt ${runAttemptCount + 1}/$MAX_ATTEMPTS)"
            )
            return retryOrGiveUp(workoutId)
        }

        // With 2 new locals [a, b] and new remotes [x, y], the map is a to x and b to y. The sizes
        // are equal here, so zip drops nothing.
        val localToRemote: Map<String, String> = newLocalUris.zip(newRemoteUrls).toMap()

        // Guard: if any local in desiredOrder has no remote URL, skip the
        // commit so the freshly-picked photo isn't lost, and leave the server
        // with its current order.
        val hasUnresolvedLocals = desiredOrder.any { entry ->
            isLocalPhotoUri(entry) && localToRemote[entry] == null
        }
        if (hasUnresolvedLocals) {
            MmfLogger.warn(
                WorkoutPhotoReorderWorker::class.java,
                "Reorder worker has unresolved locals workoutId=$workoutId; " +
                    "skipping commit to avoid data loss"
            )
            // This returns success, not retry, because the counts already matched and another
            // attempt would resolve the same way. No completion event is emitted.
            return Result.success()
        }

        // distinct() keeps the first position of a URL that appears twice, for example a local and
        // its remote both listed, so attachPhotos gets each photo once.
        val resolvedUrls = desiredOrder
            .map { entry ->
                // Local placeholders MUST resolve by this point; we already
                // bail above if any did not, so `localToRemote[entry]` here
                // is guaranteed non-null for local entries.
                if (isLocalPhotoUri(entry)) localToRemote.getValue(entry) else entry
            }
            .distinct()

        if (resolvedUrls.isEmpty()) {
            // If nothing resolved, bail without touching the backend.
            MmfLogger.warn(
                WorkoutPhotoReorderWorker::class.java,
                "Reorder worker resolved to an empty order workoutId=$workoutId; skipping commit"
            )
            return Result.success()
        }

        // Commit the final ordered URL list. On failure retry, or give up after MAX_ATTEMPTS.
        // Each URL goes back as the story's attachment that carries it.
        val orderedPhotos = resolvedUrls.mapNotNull { url -> remoteAttachments.firstOrNull { it.url == url } }
            .map { StoryStreamItem.PhotoItem(it) }
        val commitFailure = workoutPhotosRepository.attachPhotos(activityStory, orderedPhotos).exceptionOrNull()
        if (commitFailure != null) {
            MmfLogger.warn(
                WorkoutPhotoReorderWorker::class.java,
                "Reorder worker commit failed workoutId=$workoutId (attempt ${runAttemptCount + 1}/$MAX_ATTEMPTS) " +
                    "throwable=${commitFailure::class.java.simpleName}",
                commitFailure
            )
            return retryOrGiveUp(workoutId)
        }

        MmfLogger.info(
            WorkoutPhotoReorderWorker::class.java,
            "Reorder worker committed order workoutId=$workoutId count=${resolvedUrls.size}"
        )
        // Notify observers that the reorder completed.
        mediaEmitter.emitWorkoutPhotoReorderCompleted(workoutId)
        return Result.success()
    }

    /**
     * Returns [Result.retry] while attempts remain. Once [MAX_ATTEMPTS] is reached it emits
     * [MediaEmitter.emitWorkoutPhotoReorderCompleted] and returns [Result.success], leaving the
     * new photos appended after the already-ordered ones.
     */
    private fun retryOrGiveUp(workoutId: String): Result {
        // runAttemptCount starts at 0. With MAX_ATTEMPTS 5, attempts 0 to 3 retry and attempt 4
        // gives up, giving 5 runs in total.
        return if (runAttemptCount + 1 < MAX_ATTEMPTS) {
            Result.retry()
        } else {
            MmfLogger.warn(
                WorkoutPhotoReorderWorker::class.java,
                "Reorder worker giving up after $MAX_ATTEMPTS attempts workoutId=$workoutId; " +
                    "leaving new photos appended"
            )
            mediaEmitter.emitWorkoutPhotoReorderCompleted(workoutId)
            // Success stops WorkManager from rescheduling, and the emitted event lets observers
            // stop waiting even though the order was not applied.
            Result.success()
        }
    }

    internal companion object {
        /** Total attempts before we give up and fall back to "leave new photos appended". */
        const val MAX_ATTEMPTS = 5
    }
}

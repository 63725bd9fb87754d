package com.velvadex.android.workout

import com.velvadex.android.common.MmfLogger
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.workout.Workout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds the attachment composition for the given stat types, persists it for the workout
 * and enqueues a composition-only upload.
 *
 * Keyed by its reference key, else its workout id. Logs a warning and does nothing when a key is
 * missing or no composition can be built.
 */
internal suspend fun WorkoutDetailsRepository.persistWorkoutComposition(
        statTypeNames: List<String>,
        workout: Workout,
        activityType: ActivityType
) {
    withContext(Dispatchers.IO) {
        // An empty list returns silently, with no warning logged.
        if (statTypeNames.isEmpty()) return@withContext

        // Falls back to the workout id, so both keys are equal when it has no reference key.
        val referenceKey = workout.getReferenceKey() ?: workout.getRef()?.id
        val workoutId = workout.getRef()?.id
        // Blank keys count as missing; nothing is persisted or uploaded without both.
        if (referenceKey.isNullOrEmpty() || workoutId.isNullOrEmpty()) {
            MmfLogger.warn(
                WorkoutDetailsRepository::class.java,
                "persistWorkoutComposition missing keys; referenceKey=$referenceKey workoutId=$workoutId",
            )
            return@withContext
        }

        // Any Throwable from building the stats becomes null, so a failure logs the same warning
        // as an empty result.
        val composition = try {
            val composerStats =
                photoComposerStatHelper.getStatsFromType(workout, activityType, ArrayList(statTypeNames))
            photoComposerStatHelper.getAttachmentComposition(composerStats)
        } catch (e: Throwable) {
            null
        }

        if (composition == null) {
            MmfLogger.warn(
                WorkoutDetailsRepository::class.java,
                "persistWorkoutComposition could not resolve composition for statTypes=$statTypeNames",
            )
            return@withContext
        }

        // Persisted before the upload is enqueued, so the upload finds the composition under
        // referenceKey.
        attachmentCompositionManager.saveComposition(appContext, composition, referenceKey)
        workoutPhotoUploadScheduler.enqueueCompositionOnly(workoutId, referenceKey)
    }
}

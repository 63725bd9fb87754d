package com.velvadex.android.workout.photo

import com.velvadex.android.common.MmfLogger
import com.velvadex.android.dal.workouts.WorkoutDataSource
import com.velvadex.android.dal.workouts.pending.PendingWorkout
import com.velvadex.android.dal.workouts.pending.PendingWorkoutState
import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitystory.ActivityStoryImpl
import com.ua.zenvenix.activitystory.Attachment
import com.ua.zenvenix.activitystory.PhotoAttachmentImpl
import com.ua.zenvenix.workout.Workout
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WorkoutPhotoUploadEligibilityChecker @Inject constructor(
    private val workoutDataSource: WorkoutDataSource
) {

    /**
     * Evaluates whether adding one more photo is allowed.
     *
     * Counts PHOTO-type attachments on [activityStory] when it is given; otherwise
     * falls back to the workout's attachment count.
     *
     * @param workout the workout being uploaded to
     * @param activityStory the story of the workout, if available
     */
    fun evaluate(workout: Workout, activityStory: ActivityStory?): WorkoutPhotoUploadEligibility {
        // The story count holds only PHOTO attachments. The fallback workout.attachmentCount may
        // include other types, so it can block earlier.
        val existingCount = if (activityStory != null) {
            countPhotoAttachments(activityStory)
        } else {
            MmfLogger.warn(
                WorkoutPhotoUploadEligibilityChecker::class.java,
                "evaluate called with null activityStory — falling back to workout.attachmentCount=${workout.attachmentCount} " +
                        "workoutId=${workout.ref?.id}"
            )
            workout.attachmentCount
        }
        // The workout's reference key is its local id, matching how pending workouts store it in
        // workoutInfo.localId.
        return evaluate(workout.ref?.id, workout.referenceKey, existingCount)
    }

    private fun evaluate(
        workoutId: String?,
        referenceKey: String?,
        currentAttachmentCount: Int
    ): WorkoutPhotoUploadEligibility {
        return evaluateCounts(workoutId, referenceKey, currentAttachmentCount, pendingWorkoutCount(workoutId, referenceKey))
    }

    /**
     * Count only PHOTO-type attachments on the story, ignoring any other attachment type.
     */
    private fun countPhotoAttachments(activityStory: ActivityStory): Int {
        // The story cast assumes the SDK's concrete type and throws ClassCastException for any
        // other story implementation. Attachments of any other implementation are skipped.
        val impl = activityStory as ActivityStoryImpl
        var count = 0
        for (i in 0 until impl.attachmentCount) {
            val attachment = impl.getAttachment(i) as? PhotoAttachmentImpl ?: continue
            if (attachment.type == Attachment.Type.PHOTO) count++
        }
        return count
    }

    private fun evaluateCounts(
        workoutId: String?,
        referenceKey: String?,
        existingCount: Int,
        pendingCount: Int
    ): WorkoutPhotoUploadEligibility {
        val totalCount = existingCount + pendingCount
        // Strictly less than, since this asks whether one more photo fits: 4 existing plus 0
        // pending is allowed, 3 plus 2 is blocked.
        val eligibility = if (totalCount < MAX_PHOTOS) {
            WorkoutPhotoUploadEligibility.allowed(existingCount, pendingCount, MAX_PHOTOS)
        } else {
            WorkoutPhotoUploadEligibility.blocked(existingCount, pendingCount, MAX_PHOTOS)
                .also { logBlocked(workoutId, referenceKey, it) }
        }
        MmfLogger.info(
            WorkoutPhotoUploadEligibilityChecker::class.java,
            "Eligibility evaluated workoutId=$workoutId referenceKey=$referenceKey existing=$existingCount pending=$pendingCount total=$totalCount max=$MAX_PHOTOS isEligible=${eligibility.isEligible}"
        )
        return eligibility
    }

    /**
     * Check eligibility for a specific pendingWorkout. Uses the photo count stored on the pending
     * workout for its reference key, or [additionalQueuedPhotos] when none is stored.
     */
    fun evaluateForPendingWorkout(
        pendingWorkout: PendingWorkout,
        currentAttachmentCount: Int,
        additionalQueuedPhotos: Int
    ): WorkoutPhotoUploadEligibility {
        // A stored count of 0 or a missing pending workout falls back to the caller's
        // additionalQueuedPhotos. The two are never added together.
        val queuedPhotoCount = pendingWorkoutCountByReferenceKey(pendingWorkout.workoutInfo?.localId)
            .takeIf { it > 0 }
            ?: additionalQueuedPhotos

        return evaluateCounts(
            pendingWorkout.workoutInfo?.workoutId,
            pendingWorkout.workoutInfo?.localId,
            currentAttachmentCount,
            queuedPhotoCount
        )
    }

    private fun isMatchingPendingWorkout(
        pendingWorkout: PendingWorkout,
        workoutId: String?,
        referenceKey: String?
    ): Boolean {
        // Failed-sync workouts are excluded, so their queued photos do not count against the
        // limit.
        if (pendingWorkout.workoutState == PendingWorkoutState.FAILED_SYNC) {
            return false
        }

        // Either id matching is enough, and an empty id never matches. A pending workout matching
        // on both still counts once per entry.
        return (!workoutId.isNullOrEmpty() && workoutId == pendingWorkout.workoutInfo?.workoutId) ||
            (!referenceKey.isNullOrEmpty() && referenceKey == pendingWorkout.workoutInfo?.localId)
    }

    private fun pendingWorkoutCount(workoutId: String?, referenceKey: String?): Int {
        // This reads the list that includes fatal-error workouts; only FAILED_SYNC ones are
        // dropped in isMatchingPendingWorkout.
        val pendingWorkouts = workoutDataSource.allPendingWorkoutsIncludingFatalErrorWorkouts
        return pendingWorkouts.sumOf { pendingWorkout ->
            if (isMatchingPendingWorkout(pendingWorkout, workoutId, referenceKey)) {
                // A null photoList counts as zero photos.
                pendingWorkout.getPhotoList()?.size ?: 0
            } else {
                0
            }
        }
    }

    private fun pendingWorkoutCountByReferenceKey(referenceKey: String?): Int {
        if (referenceKey.isNullOrEmpty()) return 0

        val pendingWorkout = workoutDataSource.getPendingWorkoutByReferenceKey(referenceKey)
        return if (pendingWorkout != null && pendingWorkout.workoutState != PendingWorkoutState.FAILED_SYNC) {
            pendingWorkout.getPhotoList()?.size ?: 0
        } else {
            0
        }
    }

    fun logBlocked(
        workoutId: String?,
        referenceKey: String?,
        eligibility: WorkoutPhotoUploadEligibility
    ) {
        MmfLogger.warn(
            WorkoutPhotoUploadEligibilityChecker::class.java,
            "Photo upload blocked by eligibility check. workoutId=$workoutId referenceKey=$referenceKey existing=${eligibility.existingCount} pending=${eligibility.pendingCount}"
        )
    }

    companion object {
        /** Maximum number of photos on a workout. */
        private const val MAX_PHOTOS = 5
    }
}

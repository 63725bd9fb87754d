/*
 * Adds a photo to a workout. On the IO dispatcher it resolves the workout, checks eligibility,
 * saves a copy carrying a photo attachment, then queues the image upload against the saved
 * workout. Upload events from the media emitter are mapped to success or failure statuses keyed by
 * workout id. Every failure except cancellation becomes AddPhotoResult.Failed instead of an
 * exception.
 */
package com.velvadex.android.social.bridge

import android.net.Uri
import android.util.Log
import com.velvadex.android.media.MediaEmitter
import com.velvadex.android.workout.photo.WorkoutPhotoUploadEligibilityChecker
import com.velvadex.android.workout.photo.WorkoutPhotoUploadResult
import com.velvadex.android.workout.photo.WorkoutPhotoUploadScheduler
import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitystory.ActivityStoryWorkoutObject
import com.ua.zenvenix.activitystory.Attachment
import com.ua.zenvenix.activitystory.PhotoAttachmentImpl
import com.ua.zenvenix.workout.WorkoutRef
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import unnamed.AddPhotoGateway
import unnamed.AddPhotoResult
import unnamed.DispatcherProvider
import unnamed.PhotoUploadStatus
import unnamed.WorkoutManager2

@Singleton
class AddPhotoGatewayImpl @Inject constructor(
    private val workoutManager: WorkoutManager2,
    private val eligibilityChecker: WorkoutPhotoUploadEligibilityChecker,
    private val uploadScheduler: WorkoutPhotoUploadScheduler,
    private val mediaEmitter: MediaEmitter,
    private val dispatcherProvider: DispatcherProvider,
) : AddPhotoGateway {

    /**
     * Any result other than WorkoutPhotoUploadResult.Success, whatever its kind, is reported with
     * success = false.
     */
    override val uploadEvents: Flow<PhotoUploadStatus> =
        mediaEmitter.workoutPhotoUploadEvents.map { event ->
            PhotoUploadStatus(
                workoutId = event.workoutId,
                success = event.result is WorkoutPhotoUploadResult.Success
            )
        }

    private fun parseAsUri(uri: String?): Uri = Uri.parse(uri)

    override suspend fun addPhoto(
        workoutId: String?,
        story: ActivityStory?,
        uri: String?,
    ): AddPhotoResult = withContext(dispatcherProvider.io) {
        try {
            // Prefer the story's own workout reference, else build one from the given id
            val workoutRef =
                (story?.getObject() as? ActivityStoryWorkoutObject)?.getWorkoutRef()
                    ?: WorkoutRef.Builder().setId(workoutId).build()
            // A missing workout ends with Failed before any save or upload is attempted.
            val workout = workoutManager.fetchWorkout(workoutRef, false)
                ?: return@withContext AddPhotoResult.Failed

            // An ineligible workout returns Ineligible and leaves the stored workout unchanged.
            val eligibility = eligibilityChecker.evaluate(workout, story)
            if (!eligibility.isEligible) return@withContext AddPhotoResult.Ineligible

            // The attachment is added to a builder copy and persisted through saveOrUpdate. Only a
            // saved workout with a non-empty id goes on to upload, so a null or empty id yields
            // Failed even though the save already ran.
            val builder = workoutManager.newBuilderFrom(workout, false)
            builder.addAttachment(PhotoAttachmentImpl(Attachment.Type.PHOTO))
            val newWorkout = builder.build()
            val createdWorkout = workoutManager.saveOrUpdate(newWorkout)
            val createdWorkoutId = createdWorkout?.ref?.id?.takeIf { it.isNotEmpty() }
                ?: return@withContext AddPhotoResult.Failed
            // The upload is queued against the committed workout's id and reference key, not the id
            // passed in.
            uploadScheduler.enqueueSingle(
                workoutId = createdWorkoutId,
                referenceKey = createdWorkout.referenceKey,
                uri = parseAsUri(uri),
            )
            AddPhotoResult.Enqueued(createdWorkoutId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // This logs the caller's workoutId, which can differ from the saved workout's id.
            Log.e("AddPhotoGatewayImpl", "addPhoto failed for workout $workoutId", e)
            AddPhotoResult.Failed
        }
    }
}

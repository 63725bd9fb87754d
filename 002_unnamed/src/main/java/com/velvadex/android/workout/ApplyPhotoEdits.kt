package com.velvadex.android.workout

import android.net.Uri
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.workout.photo.ReorderRequest
import com.velvadex.android.workout.photo.isLocalPhotoUri
import com.pelritor.workout.photos.data.repository.WorkoutPhotosRepositoryImpl
import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitystory.ActivityStoryImpl
import com.ua.zenvenix.activitystory.Attachment
import com.ua.zenvenix.activitystory.PhotoAttachmentImpl
import com.ua.zenvenix.workout.Workout
import com.ua.zenvenix.workout.WorkoutImpl
import com.ua.zenvenix.workout.WorkoutManagerImpl
import unnamed.ActivityTypeException

/**
 * Reconciles the user's edited photo list against the [story]: photos no longer listed are
 * detached and new local photos are queued for upload.
 *
 * Returns the updated story, or [story] when nothing was detached or the update failed.
 */
internal suspend fun WorkoutDetailsRepository.applyPhotoEdits(
    story: ActivityStory?,
    orderedUris: List<String>,
    workout: Workout,
    alreadyPendingUris: List<String>
): ActivityStory? {
    if (story == null) return null
    // Duplicate URIs collapse to their first position, so a photo listed twice is kept and
    // uploaded once.
    val target = orderedUris.distinct()
    val current = (0 until (story as ActivityStoryImpl).getAttachmentCount())
        .map { story.getAttachment(it) }
        .filter { (it as PhotoAttachmentImpl).getType() == Attachment.Type.PHOTO }
        .map { (it as PhotoAttachmentImpl).getUrl() }
    // Follows the edited order, not the story's order, so the comparison below also catches a
    // reorder of kept photos.
    val keptInOrder = target.filter { current.contains(it) }
    // Local URIs in the edited list that aren't already pending upload.
    val newLocalUris = target.filter {
        it.isLocalPhotoUri() && it !in alreadyPendingUris
    }

    // Detach photos no longer in `target`; keep the original story if the update fails.
    val afterDelete: ActivityStory = if (keptInOrder == current) {
        story
    } else {
        (workoutPhotosRepository as WorkoutPhotosRepositoryImpl).attachPhotos(story, keptInOrder).getOrNull() ?: story
    }

    // Reserve photo attachment slots on the workout, then queue the new local photos for upload.
    if (newLocalUris.isNotEmpty()) {
        val workoutId = (workout as WorkoutImpl).getRef().getId()
        if (workoutId != null) {
            // Uploads start at the first reserved slot; without a reservation, at the current count.
            var startOrdinal = workout.getAttachmentCount()
            val authUserId = try {
                val builder = workoutManager.edit(workout, false)
                repeat(newLocalUris.size) {
                    builder.addAttachment(Attachment.Type.PHOTO)
                }
                val saved = (workoutManager as WorkoutManagerImpl).save(builder.build()) as WorkoutImpl
                // The reserved slots are the last ones on the saved workout; e.g. 5 attachments
                // after adding 2 gives start 3. Clamped so a short count never yields a negative
                // start.
                startOrdinal = (saved.getAttachmentCount() - newLocalUris.size).coerceAtLeast(0)
                saved.getAuthUserId()
            } catch (e: ActivityTypeException) {
                MmfLogger.error(
                    WorkoutDetailsRepository::class.java,
                    "applyPhotoEdits failed to reserve attachment slots workoutId=$workoutId",
                    e
                )
                // On failure the upload still proceeds, starting at the pre-save attachment count.
                workout.getAuthUserId()
            }

            // Request a reorder when all local photos are new uploads and the edited order
            // differs from the kept photos followed by the new ones.
            val postEditUrls = target.allLocalUris()
            // Set comparison ignores order and duplicates, so this holds only when no
            // already-uploaded local photo remains.
            val reorderRequest = if (postEditUrls.toSet() == newLocalUris.toSet() &&
                target != keptInOrder + newLocalUris
            ) {
                ReorderRequest(
                    desiredUrls = target,
                    newUris = newLocalUris,
                    expectedAttachmentUrls = current
                )
            } else {
                null
            }
            workoutPhotoUploadScheduler.enqueueBatch(
                workoutId = workoutId,
                authUserId = authUserId,
                uris = newLocalUris.map { Uri.parse(it) },
                startOrdinal = startOrdinal,
                reorderApplied = false,
                reorderRequest = reorderRequest
            )
        }
    }
    // Uploads are queued in the background; the returned story reflects detaches only.
    return afterDelete
}

/**
 * Keeps the list's order and any duplicates.
 */
private fun List<String>.allLocalUris() =
    filter { it.isLocalPhotoUri() }

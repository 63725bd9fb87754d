/*
 * Wraps the callback-based ActivityStoryManager in suspend functions that return Result. Each call
 * suspends until the manager's callback fires. It then resumes with a success holding the possibly
 * null value when error is null, and with a failure carrying that error otherwise. The two update
 * operations share updateStory. updateStory copies the story, applies one change to the copy,
 * limits the request to attachments and sends it.
 */
package com.pelritor.workout.photos.data.repository

import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitystory.ActivityStoryImpl
import com.ua.zenvenix.activitystory.ActivityStoryList
import com.ua.zenvenix.activitystory.ActivityStoryListRef
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import com.ua.zenvenix.activitystory.ActivityStoryObject
import unnamed.ActivityStoryManager
import unnamed.WorkoutPhotosRepository

@Singleton
class WorkoutPhotosRepositoryImpl @Inject constructor(
    val activityStoryManager: ActivityStoryManager,
) : WorkoutPhotosRepository {

    override suspend fun loadStoryList(workoutId: String): Result<ActivityStoryList?> =
        suspendCancellableCoroutine { continuation ->
            val builder = ActivityStoryListRef.ActivityStoryListRefBuilder()
            // The list is requested for a WORKOUT object identified by workoutId.
            builder.setObjectType(ActivityStoryObject.ObjectType.WORKOUT)
            builder.setObjectId(workoutId)
            val ref = builder.build()
            // The callback must fire exactly once; a second resume of the same continuation
            // throws.
            activityStoryManager.fetchActivityStoryList(ref) { list, error ->
                continuation.resume(if (error == null) Result.success(list) else Result.failure(error))
            }
        }

    override suspend fun loadStory(ref: EntityRef<*>): Result<ActivityStory?> =
        suspendCancellableCoroutine { continuation ->
            activityStoryManager.fetchActivityStory(ref) { story, error ->
                continuation.resume(if (error == null) Result.success(story) else Result.failure(error))
            }
        }

    override suspend fun updateStoryIndex(
        story: ActivityStory,
        index: Int,
    ): Result<ActivityStory?> =
        updateStory(story) { impl -> impl.removeAttachment(index) }

    override suspend fun attachPhotos(
        story: ActivityStory,
        photos: List<StoryStreamItem.PhotoItem>,
    ): Result<ActivityStory?> =
        updateStory(story) { impl -> impl.setAttachments(photos.map { it.toUa() }) }

    suspend fun updateStory(
        story: ActivityStory,
        applyChanges: (ActivityStoryImpl) -> Unit,
    ): Result<ActivityStory?> = suspendCancellableCoroutine { continuation ->
        try {
            // Changes are applied to the copy, not to the story passed in.
            val mutable = (story as ActivityStoryImpl).copy()
            applyChanges(mutable)
            // Runs after applyChanges so it acts on the edited copy.
            mutable.enableOnlySendAttachments()
            activityStoryManager.updateActivityStory(mutable) { updated, error ->
                continuation.resume(if (error == null) Result.success(updated) else Result.failure(error))
            }
        } catch (t: Throwable) {
            // A failure before the request is sent ends the call with a failed result.
            if (continuation.isActive) {
                // isActive is false once the continuation has been resumed or cancelled, so this
                // resume runs only when neither has happened.
                continuation.resume(Result.failure(t))
            }
        }
    }
}

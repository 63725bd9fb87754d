/*
 * Removes the current user's like from an activity story and returns the deleted like's reference,
 * or Unit when nothing was deleted.
 */
package com.velvadex.android.workout

import com.velvadex.android.common.MmfLogger
import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitystory.ActivityStoryImpl
import unnamed.ActivityTypeException
import com.ua.logging.tags.UaLogTags

suspend fun WorkoutDetailsRepository.unlikeStory(activityStory: ActivityStory): Any? {
    try {
        val storyImpl = activityStory as ActivityStoryImpl
        // With no like from this user there is nothing to delete, so the case is only logged and
        // the method falls through to Unit.
        if (storyImpl.isLikedByUser()) {
            val likeRef = storyImpl.getLikes().getRef()
            activityStoryManager.deleteLike(likeRef)
            return likeRef
        } else {
            MmfLogger.error(WorkoutDetailsRepository::class.java, "Story not liked by user", UaLogTags.WORKOUT, UaLogTags.NETWORK)
        }
    } catch (e: ActivityTypeException) {
        MmfLogger.error(WorkoutDetailsRepository::class.java, "Error Deleting Like", e, UaLogTags.WORKOUT, UaLogTags.NETWORK)
    }
    return Unit
}

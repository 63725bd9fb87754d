/*
 * Collects the comments on an activity story into the caller's list by loading the story's comment
 * list and following its next-page references. The results are appended to the shared ref's list
 * rather than returned.
 */
package com.velvadex.android.workout

import com.velvadex.android.common.MmfLogger
import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitystory.ActivityStoryImpl
import com.ua.zenvenix.activitystory.ActivityStoryListRef
import com.ua.zenvenix.activitystory.ActivityStoryManagerImpl
import com.ua.zenvenix.internal.LinkEntityRef
import kotlin.jvm.internal.Ref
import unnamed.ActivityTypeException
import com.ua.logging.tags.UaLogTags
import unnamed.StoryListFilter

internal suspend fun WorkoutDetailsRepository.getActivityStoryComments(
    activityStory: ActivityStory,
    totalComments: Ref.ObjectRef<MutableList<Any?>>
) {
    // A story reporting zero comments skips every load and leaves the list unchanged.
    if ((activityStory as ActivityStoryImpl).getCommentCount() > 0) {
        try {
            val refBuilder = ActivityStoryListRef.Builder(0)
            refBuilder.setId((activityStory.getRef() as LinkEntityRef<*>).getId())
            refBuilder.setFilter(StoryListFilter.COMMENTS)

            var entityList = (activityStoryManager as ActivityStoryManagerImpl).loadList(refBuilder.build())
            // Each page is appended as it arrives, so earlier pages stay in the list even if a
            // later load throws.
            entityList?.all?.also { totalComments.element.addAll(it) }
            // The loop stops on a null page or on a page with no next reference.
            while (entityList?.hasNext() == true) {
                val ref2 = (activityStoryManager as ActivityStoryManagerImpl).loadList(entityList.nextRef())
                entityList = ref2
                ref2?.all?.also { totalComments.element.addAll(it) }
            }
        } catch (e: ActivityTypeException) {
            // Errors are only logged, so the caller keeps whatever pages were gathered before the
            // failure.
            MmfLogger.error(
                WorkoutDetailsRepository::class.java,
                "Error retrieving comments",
                e,
                UaLogTags.NETWORK,
                UaLogTags.WORKOUT
            )
        }
    }
}

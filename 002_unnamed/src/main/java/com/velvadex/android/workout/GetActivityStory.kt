/*
 * Looks up the activity story for a workout by building a workout-targeted list reference from the
 * workout's id, loading that list and returning its first entry.
 */
package com.velvadex.android.workout

import com.velvadex.android.common.MmfLogger
import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitystory.ActivityStoryListRef
import com.ua.zenvenix.activitystory.ActivityStoryManagerImpl
import com.ua.zenvenix.workout.Workout
import com.ua.zenvenix.workout.WorkoutImpl
import unnamed.ActivityTypeException
import com.ua.logging.tags.UaLogTags
import unnamed.StoryTargetType

internal suspend fun WorkoutDetailsRepository.getActivityStory(workout: Workout): ActivityStory? {
    // A workout with no id yields null without any load.
    return if ((workout as WorkoutImpl).getRef().getId() != null) {
        val builder = ActivityStoryListRef.Builder(0)
        builder.setType(StoryTargetType.WORKOUT)
        builder.setId(workout.getRef().getId())
        val ref = builder.build()
        try {
            val entityList = (activityStoryManager as ActivityStoryManagerImpl).loadList(ref)
            val entities = entityList
            if (!entities.isEmpty) {
                // Only the first story in the list is used; any further entries are ignored.
                entities[0]
            } else {
                null
            }
        } catch (e: ActivityTypeException) {
            MmfLogger.error(
                WorkoutDetailsRepository::class.java,
                "Exception fetching activity story",
                e,
                UaLogTags.NETWORK,
                UaLogTags.WORKOUT
            )
            // Load failures are logged and reported as no story, the same as an empty list.
            null
        }
    } else {
        null
    }
}

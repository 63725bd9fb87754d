/*
 * Story event data class carrying the updated ActivityStoryImpl.
 */
package unnamed

import com.ua.zenvenix.activitystory.ActivityStoryImpl

data class StoryUpdated(val story: ActivityStoryImpl) : StoryEvent

package unnamed

import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitystory.ActivityStoryList
import com.ua.zenvenix.internal.LinkEntityRef

/** Reloads a story, or the workout's story list, from the web API. */
interface StoryRefreshGateway {
    suspend fun refreshStory(ref: LinkEntityRef<*>): Result<ActivityStory?>
    suspend fun refreshStoryList(workoutId: String): Result<ActivityStoryList?>
}

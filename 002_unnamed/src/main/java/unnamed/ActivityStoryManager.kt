package unnamed

import com.ua.zenvenix.EntityListRef
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitystory.ActivityStoryImpl
import com.ua.zenvenix.activitystory.ActivityStoryList

/**
 * The SDK's activity story manager as the provider hands it out (BaseUaProvider.getActivityStoryManager, ActivityStoryStore):
 * it fetches and updates stories on the web API off the caller's thread; each callback gets the result, or the error that
 * ended the request.
 */
interface ActivityStoryManager {

    fun fetchActivityStoryList(ref: EntityListRef<ActivityStory>, callback: (ActivityStoryList?, Throwable?) -> Unit)

    fun fetchActivityStory(ref: EntityRef<*>, callback: (ActivityStory?, Throwable?) -> Unit)

    /** Patches the story at its own link with its changes; the callback gets the story the server keeps. */
    fun updateActivityStory(story: ActivityStoryImpl, callback: (ActivityStory?, Throwable?) -> Unit)
}

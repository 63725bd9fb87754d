package unnamed

import com.ua.zenvenix.EntityListRef
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitystory.ActivityStoryImpl
import com.ua.zenvenix.activitystory.ActivityStoryList
import com.ua.zenvenix.activitystory.Attachment
import com.ua.zenvenix.activitystory.Attachments
import com.ua.zenvenix.privacy.Privacy
import com.ua.zenvenix.activitystory.SocialSettings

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

    /** Fetches the story at [ref] on the caller's thread. */
    @Throws(ActivityTypeException::class)
    fun getActivityStory(ref: EntityRef<*>): ActivityStory?

    /** Deletes the story at [ref] on the caller's thread. */
    @Throws(ActivityTypeException::class)
    fun deleteActivityStory(ref: EntityRef<*>?)

    /** Posts a comment with [text] on the story at [ref] on the caller's thread; the server's comment story comes back. */
    @Throws(ActivityTypeException::class)
    fun createCommentSync(text: String?, ref: EntityRef<*>?, attachments: Attachments?, sharing: SocialSettings?): ActivityStory?

    /** Posts a comment off the caller's thread; the callback gets the comment story, or the error. */
    fun createComment(text: String?, ref: EntityRef<ActivityStory>?, callback: RecurringPlanCallback<ActivityStory>?)

    /** Likes the story at [ref] on the caller's thread; the server's like story comes back. */
    @Throws(ActivityTypeException::class)
    fun createLikeSync(ref: EntityRef<*>?, sharing: SocialSettings?): ActivityStory?

    /** Likes the story off the caller's thread; the callback gets the like story, or the error. */
    fun createLike(ref: EntityRef<ActivityStory>?, callback: RecurringPlanCallback<ActivityStory>?)

    /** Sets the privacy of [story] on the server on the caller's thread; the story the server keeps comes back. */
    @Throws(ActivityTypeException::class)
    fun updateStoryPrivacy(story: ActivityStory, level: Privacy.PrivacyLevel): ActivityStory

    /** Removes [attachment] from the story at [ref] on the server on the caller's thread. */
    @Throws(ActivityTypeException::class)
    fun removeAttachment(ref: EntityRef<*>?, attachment: Attachment)

    /** Deletes the current user's like on [story] on the caller's thread; the deleted like's ref, or null when there was none. */
    @Throws(ActivityTypeException::class)
    fun deleteLike(story: ActivityStory?): EntityRef<ActivityStory>?
}

package unnamed

import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitystory.ActivityStoryImpl
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.suggestedfriends.SuggestedFriends
import com.ua.zenvenix.workout.Workout
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate

/**
 * A wrapper for a [story] and its associated information.
 */
data class FeedStoryModel(

    /**
     * The activity story to be displayed in the feed.
     */
    val story: ActivityStoryImpl? = null,

    /**
     * The parent activity story to be displayed in comments as context.
     */
    val commentStory: ActivityStory? = null,

    /**
     * The activity type corresponding to the [story].
     */
    val activityType: ActivityType? = null,

    /**
     * `true` if this activity is waiting on its story to be processed (the
     * activity is still "in queue"), `false` otherwise.
     */
    val isPending: Boolean = false,
    /**
     * User selected media for an activity that is still pending.
     */
    val pendingPhotoUris: List<String> = emptyList(),

    /**
     * The [Workout] corresponding to the [story].
     */
    val workout: Workout? = null,
    val fitnessSessionTemplate: UacfFitnessSessionTemplate? = null,

    /**
     * A list of suggested friends for this story.
     */
    val suggestedFriends: List<SuggestedFriends>? = null,

    /**
     * A link to the photo of the friend associated with this story.
     */
    val friendPhotoUrl: String? = null,

    /**
     * Reference to the requested friend.
     */
    val requestedFriendRef: EntityRef<*>? = null,

    val sessionTemplateId: String? = null,
    val trackingId: String = "",
    val feedVariantId: String = "",

    val workoutInfoId: String? = null,
    val comments: List<ActivityStory> = listOf()
) {
    /**
     * @return The story ID, preferring the commentStory ID if possible,
     * falling back to the story ID, or `null` if both are `null`.
     */
    fun getStoryId(): String? = (commentStory ?: story)?.ref?.id
}

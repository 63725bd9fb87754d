/*
 * Supplies feed cards' colours, drawables and strings from the application context, and builds
 * comment previews from a story's comment count. It also decides a card's friendship state and
 * whether a story is the current user's own, by comparing the actor's id with UserManager2's
 * current user reference.
 */
package unnamed

import android.content.Context
import androidx.core.content.ContextCompat
import com.ua.zenvenix.activitystory.ActivityStory
import com.velvadex.android.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** The app's look and words for feed cards, and whose story a card shows. */
class AppFeedFormatters @Inject constructor(
    @ApplicationContext private val context: Context,
    private val userManager: UserManager2
) : FeedChrome, FeedCommentFormatter, FeedFriendCardFormatter, FeedStoryOwnership {

    /**
     * Colours are resolved on each call through ContextCompat rather than cached.
     */
    override fun getListBackgroundColor(): Int = ContextCompat.getColor(context, R.color.white)

    override fun getSpinnerCenterRes(): Int = R.drawable.ua_logo_black

    override fun getSpinnerRingRes(): Int = R.drawable.loading_photo

    /**
     * The preview holds only the story's comment count; no comment bodies are loaded here.
     */
    override fun preview(activityStory: ActivityStory): CommentPreview = CommentPreview(activityStory.commentCount)

    override fun getAddCommentHint(): String = context.getString(R.string.feed_add_comment_hint)

    override fun getPostCommentLabel(): String = context.getString(R.string.workout_details_post_comment_button)

    /**
     * Returns the list as given, null included, with no filtering or reordering.
     */
    override fun allComments(list: List<*>?): List<*>? = list

    override fun getAddedLabel(): String = context.getString(R.string.feed_friend_added)

    override fun getAddLabel(): String = context.getString(R.string.feed_friend_add)

    override fun getAddFriendIconRes(): Int = R.drawable.ic_plus_black

    override fun getBrandMarkRes(): Int = R.drawable.ua_logo_black

    override fun getDefaultFriendAvatarRes(): Int = R.drawable.avatar_run_male_80

    override fun getFindFriendsCtaBody(): String = context.getString(R.string.feed_find_friends_body)

    override fun getFindFriendsCtaButton(): String = context.getString(R.string.find_friends)

    override fun getFindFriendsCtaTitle(): String = context.getString(R.string.add_friends)

    override fun getFriendRequestedIconRes(): Int = R.drawable.ic_check

    override fun getRequestSentLabel(): String = context.getString(R.string.friend_request_sent)

    /**
     * Uses the platform's darker gray, not an app colour.
     */
    override fun getRequestedLabelColor(): Int = ContextCompat.getColor(context, android.R.color.darker_gray)

    override fun getSuggestedFriendsTitle(): String = context.getString(R.string.feed_suggested_friends)

    /** A friend asked for from this card is pending; the others are not friends yet. */
    override fun friendship(storyModel: FeedStoryModel): FriendshipStatus =
        if (storyModel.requestedFriendRef != null) FriendshipStatus.PENDING else FriendshipStatus.NONE

    /**
     * A model with no suggestions gives an empty list, never null.
     */
    override fun suggestedFriends(storyModel: FeedStoryModel): List<*> = storyModel.suggestedFriends.orEmpty()

    /**
     * Both ids must be present to match. A story with no actor id is never counted as the user's
     * own, even when no user is signed in, where two nulls would otherwise compare equal. Example:
     * actor id 42 and current user id 42 give true.
     */
    override fun isOwnStory(story: FeedStoryModel): Boolean =
        story.story?.getActor()?.id != null && story.story.getActor()?.id == userManager.getCurrentUserRef()?.id
}

/*
 * Builds the styled "who liked this" text for an activity story and sends comment and like changes
 * to the activity story manager. getLikeString reads the story's like summary and drops the
 * current user from the highlighted actors. It then picks a string resource by the total like
 * count and by whether the user liked the story, and bolds each named actor and attaches a span
 * that opens that actor's profile. createComment, createLike and deleteLike run on a private
 * background scope and report success as a boolean on their own shared flow, while the legacy
 * overloads pass a callback straight through.
 */
package com.velvadex.android.activity.social

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.annotation.StringRes

import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.profile.ProfileFragment
import com.velvadex.android.common.MmfLogger
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitystory.ActivityStoryActor
import com.ua.zenvenix.activitystory.ActivityStoryImpl
import com.ua.zenvenix.activitystory.ActivityStoryListRef
import com.ua.zenvenix.activitystory.ActivityStoryGroupActor
import com.ua.zenvenix.activitystory.ActivityStoryPageActor
import com.ua.zenvenix.activitystory.ActivityStoryUserActor
import com.ua.zenvenix.user.UserRef

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.ArrayList

import javax.inject.Inject

import unnamed.ActivityStoryManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import unnamed.EngagementType
import unnamed.DispatcherProvider
import unnamed.LegacyApi
import unnamed.RecurringPlanCallback
import com.ua.zenvenix.premium.user.UserManager

class LikeCommentHelper @Inject constructor() {

    @Inject
    lateinit var res: Resources

    @Inject
    @ApplicationContext
    lateinit var context: Context

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var activityStoryManager: ActivityStoryManager

    /**
     * Each flow carries true when the manager call returned a non-null result, and false on an
     * exception or a null result; with no replay, a value emitted while nothing collects is
     * dropped.
     */
    private val mutableCommentCreated = MutableSharedFlow<Boolean>()
    val commentCreated: SharedFlow<Boolean> = mutableCommentCreated.asSharedFlow()

    private val mutableLikeCreated = MutableSharedFlow<Boolean>()
    val likeCreated: SharedFlow<Boolean> = mutableLikeCreated.asSharedFlow()

    private val mutableLikeDeleted = MutableSharedFlow<Boolean>()
    val likeDeleted: SharedFlow<Boolean> = mutableLikeDeleted.asSharedFlow()

    /**
     * These hold the latest launch of each kind, so starting a new request cancels the previous
     * one of the same kind.
     */
    private var createCommentJob: Job? = null
    private var createLikeJob: Job? = null
    private var deleteJob: Job? = null

    /**
     * Property initializers run in the constructor, before field injection sets
     * dispatcherProvider, so the scope must be created lazily on first launch.
     */
    private val likeCommentScope: CoroutineScope by lazy {
        CoroutineScope(SupervisorJob() + dispatcherProvider.default)
    }

    /**
     * Fills the resource with the first other actor's title, then bolds and links the first place
     * that title appears; for a title 3 characters long found at index 4, both spans cover 4 to 7.
     */
    private fun formatLikeStringWithOneActor(actors: ArrayList<ActivityStoryActor>, @StringRes likeStringId: Int): SpannableString {
        val index = 0
        val actorTitle = getActorTitle(actors, index)
        val likeString = SpannableString(res.getString(likeStringId, actorTitle))
        val firstIndex = likeString.toString().indexOf(actorTitle)
        // If the actor's name is not found in the text, the string is
        // returned with no bold or click span.
        if (firstIndex < 0) {
            return likeString
        }

        // When the text contains YOU, the first three characters are also bolded, whatever they
        // are.
        if (likeString.toString().contains("YOU")) {
            likeString.setSpan(StyleSpan(Typeface.BOLD), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        likeString.setSpan(StyleSpan(Typeface.BOLD), firstIndex, firstIndex + actorTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // like strings with only one username linked will always at 0
        likeString.setSpan(getActorClickableSpan(actors, index), firstIndex, firstIndex + actorTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return likeString
    }

    /**
     * Bolds the first occurrence of each title and links it to actors[0] and actors[1]
     * respectively; equal titles put both pairs of spans on the same range.
     */
    private fun formatStyleAndClickSpan(actors: ArrayList<ActivityStoryActor>, likeString: SpannableString, actorTitleZero: String, actorTitleOne: String) {
        val actorTitleZeroIndex = likeString.toString().indexOf(actorTitleZero)
        val actorTitleOneIndex = likeString.toString().indexOf(actorTitleOne)
        // format and get click span of first actor listed on the like string
        likeString.setSpan(StyleSpan(Typeface.BOLD), actorTitleZeroIndex, actorTitleZeroIndex + actorTitleZero.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        likeString.setSpan(getActorClickableSpan(actors, 0), actorTitleZeroIndex, actorTitleZeroIndex + actorTitleZero.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // format and get click span of second actor listed on the like string
        likeString.setSpan(StyleSpan(Typeface.BOLD), actorTitleOneIndex, actorTitleOneIndex + actorTitleOne.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        likeString.setSpan(getActorClickableSpan(actors, 1), actorTitleOneIndex, actorTitleOneIndex + actorTitleOne.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Returns null when position is past the end of actors, so an absent actor gets no click
     * target.
     */
    private fun getActorClickableSpan(actors: ArrayList<ActivityStoryActor>, position: Int): ClickableSpan? {
        return if (actors.size >= position + 1) {
            val actor = actors[position]
            ActorUsernameClickableSpan(actor)
        } else null
    }

    /**
     * Returns the user name for USER actors and the name for PAGE and GROUP actors; an
     * out-of-range position or any other type returns an empty string, and only the other type is
     * logged.
     */
    private fun getActorTitle(actors: ArrayList<ActivityStoryActor>, position: Int): String {
        var actorTitle = ""
        if (actors.size >= position + 1) {
            val actor = actors[position]
            when (actor.type) {
                ActivityStoryActor.ActorType.USER -> {
                    val userActor = actor as ActivityStoryUserActor
                    actorTitle = userActor.getUserName()
                }
                ActivityStoryActor.ActorType.PAGE -> {
                    val pageActor = actor as ActivityStoryPageActor
                    actorTitle = pageActor.getName()!!
                }
                ActivityStoryActor.ActorType.GROUP -> {
                    val groupActor = actor as ActivityStoryGroupActor
                    actorTitle = groupActor.getName()!!
                }
                else -> MmfLogger.info(LikeCommentHelper::class.java, "Unhandled state " + actor.type + " in LikeCommentHelper.getActorTitle()")
            }
        }
        return actorTitle
    }


    /**
     * Blank or null text returns at once with no emission; a null targetStory passes a null ref,
     * and a thrown exception is logged and reported as false.
     */
    fun createComment(commentText: String?, targetStory: ActivityStory?) {
        if (commentText != null && commentText.trim().isNotEmpty()) {
            createCommentJob?.cancel()
            createCommentJob = likeCommentScope.launch {
                val createdComment = try {
                    activityStoryManager.createCommentSync(commentText, targetStory?.getRef(), null, null)
                } catch (e: Exception) {
                    MmfLogger.error(LikeCommentHelper::class.java, "Error creating comment", e)
                    null
                }
                mutableCommentCreated.emit(createdComment != null)
            }
        }
    }

    /**
     * Callback path: there is no job tracking and no flow emission here.
     */
    @LegacyApi
    fun createComment(commentText: String?, reference: EntityRef<ActivityStory>?, callback: RecurringPlanCallback<ActivityStory>?) {
        activityStoryManager.createComment(commentText, reference, callback)
    }

    /**
     * Unlike createComment, this always launches, even for a null story.
     */
    fun createLike(story: ActivityStory?) {
        createLikeJob?.cancel()
        createLikeJob = likeCommentScope.launch {
            val createdLike = try {
                activityStoryManager.createLikeSync(story?.getRef(), null)
            } catch (e: Exception) {
                MmfLogger.error(LikeCommentHelper::class.java, " Failed to post like.", e)
                null
            }
            mutableLikeCreated.emit(createdLike != null)
        }
    }

    @LegacyApi
    fun createLike(reference: EntityRef<ActivityStory>?, callback: RecurringPlanCallback<ActivityStory>?) {
        activityStoryManager.createLike(reference, callback)
    }

    /**
     * A null result from deleteLike is reported as false, the same as an exception.
     */
    fun deleteLike(story: ActivityStory?) {
        deleteJob?.cancel()
        deleteJob = likeCommentScope.launch {
            val deleteResult = try {
                activityStoryManager.deleteLike(story)
            } catch (e: Exception) {
                MmfLogger.error(LikeCommentHelper::class.java, "Unable to delete like", e)
                null
            }
            mutableLikeDeleted.emit(deleteResult != null)
        }
    }

    /** Deletes the current user's like on [story] on the caller's thread; the deleted like's ref, or null when there was none. */
    fun unlikeStory(story: ActivityStory): EntityRef<ActivityStory>? = activityStoryManager.deleteLike(story)

    /** Fetches the comments on [story]; a failed fetch throws its error. */
    suspend fun fetchComments(story: ActivityStory): List<ActivityStory> = suspendCancellableCoroutine { cont ->
        val builder = ActivityStoryListRef.ActivityStoryListRefBuilder()
        // The list query sets only the story id and the COMMENTS engagement type.
        builder.setId(story.getRef()?.id)
        builder.setEngagementType(EngagementType.COMMENTS)
        // The callback resumes once: with the error if there is one, otherwise with the list's
        // items, or an empty list when the list is null.
        activityStoryManager.fetchActivityStoryList(builder.build()) { list, error ->
            if (error != null) cont.resumeWithException(error) else cont.resume(list?.getAll() ?: emptyList())
        }
    }

    /**
     * Joins the count, a space and the word; only exactly 1 uses R.string.like, so 0 and 2 both
     * use R.string.likes.
     */
    fun getExpandedLikeString(likeCount: Int): SpannableString {
        return SpannableString.valueOf(SpannableStringBuilder()
            .append(likeCount.toString())
            .append(' ')
            .append(context.getString(if (likeCount == 1) R.string.like else R.string.likes))
        )
    }

    fun getLikeString(story: ActivityStory?): SpannableString? {
        // Only an ActivityStoryImpl supplies a like summary, so any other story type or null
        // returns no text.
        val reply = (story as? ActivityStoryImpl)?.likeSummary
        val userId = userManager.currentUser.id
        if (reply == null || reply.totalCount == 0) {
            // no likes on the post
            return null
        } else {
            val likeString: SpannableString
            val actors = ArrayList<ActivityStoryActor>()
            // The current user is removed so that actors holds only other people, and whether the
            // user liked the story comes from isLiked instead.
            for (detailStory in reply.highlightedReplies) {
                if (detailStory.actor.id != userId) {
                    actors.add(detailStory.actor)
                }
            }

            val actorTitle: String
            // A total of 1 names either you or one actor; 2 names you and one actor, or two
            // actors; higher totals name one or two actors plus a remaining count.
            when (reply.totalCount) {
                1 -> if (reply.isLiked) {
                    val you = res.getString(R.string.you)
                    val youLikeThis = String.format(res.getString(R.string.you_like_this), you)
                    likeString = SpannableString(youLikeThis)
                    // The bold covers the first you.length characters of the formatted text.
                    likeString.setSpan(StyleSpan(Typeface.BOLD), 0, you.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    likeString = formatLikeStringWithOneActor(actors, R.string.single_like)
                }
                2 -> if (reply.isLiked) {
                    likeString = formatLikeStringWithOneActor(actors, R.string.you_double_like)
                } else {
                    val actorTitleZero = getActorTitle(actors, 0)
                    val actorTitleOne = getActorTitle(actors, 1)
                    likeString = SpannableString(res.getString(R.string.double_like, actorTitleZero, actorTitleOne))
                    formatStyleAndClickSpan(actors, likeString, actorTitleZero, actorTitleOne)
                }
                else -> if (reply.isLiked) {
                    actorTitle = getActorTitle(actors, 0)
                    // In both branches the quantity is totalCount minus 2; for 5 likes including
                    // yours, the plural form is chosen for 3 and the first other actor is named.
                    likeString = SpannableString(res.getQuantityString(R.plurals.like_with_you, reply.totalCount - 2, actorTitle, reply.totalCount - 2))
                    val actorTitleIndex = likeString.toString().indexOf(actorTitle)
                    likeString.setSpan(StyleSpan(Typeface.BOLD), actorTitleIndex, actorTitleIndex + actorTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    likeString.setSpan(getActorClickableSpan(actors, 0), actorTitleIndex, actorTitleIndex + actorTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    val firstActorTitle = getActorTitle(actors, 0)
                    val secondActorTitle = getActorTitle(actors, 1)
                    // For 6 likes not including yours, two actors are named and 4 is passed as
                    // both quantity and count.
                    likeString = SpannableString(res.getQuantityString(R.plurals.like_without_you, reply.totalCount - 2, firstActorTitle, secondActorTitle, reply.totalCount - 2))
                    formatStyleAndClickSpan(actors, likeString, firstActorTitle, secondActorTitle)
                }
            }
            return likeString
        }
    }

    /**
     * Opens a profile built from the actor's id whatever the actor type, taking the host from the
     * clicked view's root context.
     */
    inner class ActorUsernameClickableSpan(private val actor: ActivityStoryActor) : ClickableSpan() {
        override fun onClick(widget: View) {
            val activity = widget.rootView?.context
            if (activity is HostActivity) {
                val userRef = UserRef.builder().apply { setId(actor.id) }.build()
                activity.show(ProfileFragment::class.java, ProfileFragment.createArgs(userRef))
            } else {
                // A context that is not a HostActivity is only logged, so the click shows nothing.
                MmfLogger.error(LikeCommentHelper::class.java, " Clicking username span failed, context is " + if (activity == null) "null" else "not a HostActivity")
            }
        }

        /**
         * Only underlining is turned off; other paint settings keep their values.
         */
        override fun updateDrawState(ds: TextPaint) {
            // Makes link text non underlined
            ds.isUnderlineText = false
        }
    }
}

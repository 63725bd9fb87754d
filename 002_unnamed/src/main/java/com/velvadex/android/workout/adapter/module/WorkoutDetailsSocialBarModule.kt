/*
 * Keeps the model for a workout's social bar and updates it as the user likes, unlikes or toggles
 * the comment row. getModel starts from a copy of the held model. When an activity story exists it
 * fills that copy from the current user and the story; otherwise it only marks the copy hidden. It
 * then reports the model to the params' callback and returns it. onInteraction edits a fresh copy
 * of the same held model and reports it to the callback it is passed.
 */
package com.velvadex.android.workout.adapter.module

import com.velvadex.android.workout.WorkoutDetailsModulePosition
import com.velvadex.android.workout.model.WorkoutDetailsSocialBarModel
import com.ua.zenvenix.activitystory.ActivityStoryImpl
import com.ua.zenvenix.privacy.PrivacyImpl
import com.ua.zenvenix.user.User
import com.ua.zenvenix.user.UserImpl
import unnamed.WorkoutDetailsDataUpdateCallback
import unnamed.WorkoutDetailsItem
import unnamed.WorkoutDetailsModule

class WorkoutDetailsSocialBarModule(private val workoutDetailsModuleParams: WorkoutDetailsModuleParams) :
    WorkoutDetailsModule {

    /**
     * Initialized by reading position, which works during construction because its getter only
     * returns a constant.
     */
    private var socialModel: WorkoutDetailsSocialBarModel =
        WorkoutDetailsSocialBarModel(position)

    override val position: WorkoutDetailsModulePosition
        get() = WorkoutDetailsModulePosition.SOCIAL_BAR

    override fun getModel(): WorkoutDetailsItem {
        socialModel = socialModel.copy()

        if (workoutDetailsModuleParams.activityStory != null) {
            socialModel.shouldDisplaySocial = true
            updateSocial()
            readActivityStory()
        } else {
            socialModel.shouldDisplaySocial = false
        }

        workoutDetailsModuleParams.workoutDetailsDataUpdateCallback
            .onDataUpdated(position.value, socialModel)
        return socialModel
    }

    override fun onInteraction(
        command: String,
        params: Any?,
        callback: WorkoutDetailsDataUpdateCallback
    ) {
        when (command) {
            LIKE_COMMAND -> {
                socialModel = socialModel.copy()
                // Guarded, so a repeated LIKE changes nothing. With 5 likes and not liked, one
                // LIKE gives 6 and liked, and a second LIKE leaves 6.
                if (!socialModel.isLikedByUser) {
                    socialModel.isLikedByUser = true
                    socialModel.numLikes += 1
                }
            }

            UNLIKE_COMMAND -> {
                socialModel = socialModel.copy()
                if (socialModel.isLikedByUser) {
                    socialModel.isLikedByUser = false
                    socialModel.numLikes -= 1
                }
            }

            COMMENT_VISIBILITY_COMMAND -> {
                // A non-Boolean params returns before the callback, so nothing is reported.
                // Unknown commands fall through and report the model unchanged.
                if (params !is Boolean) return
                socialModel = socialModel.copy()
                socialModel.showCommentRow = params
            }
        }
        callback.onDataUpdated(position.value, socialModel)
    }

    override fun clear() {
        // Do nothing
    }

    internal fun readActivityStory() {
        workoutDetailsModuleParams.activityStory?.let {
            socialModel.activityStory = it
            // Requires the story to be an ActivityStoryImpl, since the cast throws otherwise. The
            // like state and counts read here replace whatever LIKE or UNLIKE set before.
            val storyImpl = it as ActivityStoryImpl
            socialModel.isLikedByUser = storyImpl.isLiked
            socialModel.numLikes = storyImpl.likeCount
            socialModel.numComments = storyImpl.commentCount
            socialModel.likesRef = storyImpl.likesListRef
            socialModel.comments = workoutDetailsModuleParams.comments
        }
    }

    internal fun updateSocial() {
        val currentUser = workoutDetailsModuleParams.workoutDetailsRepository.userManager.currentUserRef
        socialModel.userId = currentUser.id
        val currentUserProfile :User? = workoutDetailsModuleParams.workoutDetailsRepository.userManager.currentUser
        // The privacy level is set only when a current user profile exists; otherwise the previous
        // value stays.
        currentUserProfile?.let{
            val privacy = (currentUserProfile as UserImpl).profilePrivacy as PrivacyImpl
            socialModel.userPrivacyLevel = privacy.level
        }
        socialModel.isUserWorkout = workoutDetailsModuleParams.isCurrentUser
        // The share button follows ownership and shows only on the current user's own workout.
        socialModel.showShareButton = socialModel.isUserWorkout
    }

    companion object {
        const val LIKE_COMMAND: String = "likeCommand"
        const val UNLIKE_COMMAND: String = "unlikeCommand"
        const val COMMENT_VISIBILITY_COMMAND: String = "commentVisibilityCommand"
    }
}

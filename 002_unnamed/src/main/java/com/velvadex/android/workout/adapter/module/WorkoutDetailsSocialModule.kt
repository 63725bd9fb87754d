/*
 * Keeps the model for a workout's social section, covering likes, comments, comment loading and
 * post deletion. getModel starts from a copy of the held model. When an activity story exists it
 * fills that copy from the current user and the story; otherwise it only marks the copy hidden. It
 * then reports the model to the params' callback and returns it. onInteraction edits a copy per
 * command and reports it to the callback it is passed. Nothing in this class sets
 * isLoadMoreClicked or sendPostDeleted back to false.
 */
package com.velvadex.android.workout.adapter.module

import com.velvadex.android.workout.WorkoutDetailsModulePosition
import com.velvadex.android.workout.model.WorkoutDetailsSocialModel
import com.ua.zenvenix.activitystory.ActivityStoryImpl
import com.ua.zenvenix.privacy.PrivacyImpl
import com.ua.zenvenix.user.User
import com.ua.zenvenix.user.UserImpl
import unnamed.WorkoutDetailsDataUpdateCallback
import unnamed.WorkoutDetailsItem
import unnamed.WorkoutDetailsModule

class WorkoutDetailsSocialModule(private val workoutDetailsModuleParams: WorkoutDetailsModuleParams) :
    WorkoutDetailsModule {

    private var socialModel: WorkoutDetailsSocialModel = WorkoutDetailsSocialModel(position)

    override val position: WorkoutDetailsModulePosition
        get() = WorkoutDetailsModulePosition.SOCIAL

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
                // Like and unlike are guarded on isLikedByUser, so repeats do not drift the count.
                // With 3 likes and liked, UNLIKE gives 2, and a second UNLIKE leaves 2.
                if (!socialModel.isLikedByUser) {
                    socialModel.numLikes += 1
                    socialModel.isLikedByUser = true
                }
            }

            UNLIKE_COMMAND -> {
                socialModel = socialModel.copy()
                if (socialModel.isLikedByUser) {
                    socialModel.numLikes -= 1
                    socialModel.isLikedByUser = false
                }
            }

            LOAD_MORE_COMMENTS_COMMAND -> {
                socialModel = socialModel.copy()
                socialModel.isLoadMoreClicked = true
            }

            // A non-Int params skips the copy but still falls through to the callback, which
            // reports the unchanged model. Unknown commands do the same.
            UPDATE_COMMENT_STATE_COMMAND -> if (params is Int) {
                socialModel = socialModel.copy()
                socialModel.commentState = params
            }

            POST_DELETED_COMMAND -> {
                socialModel = socialModel.copy()
                socialModel.sendPostDeleted = true
            }
        }
        callback.onDataUpdated(position.value, socialModel)
    }

    override fun clear() {
        // Do nothing
    }

    internal fun readActivityStory() {
        workoutDetailsModuleParams.activityStory?.let{
            socialModel.activityStory = it
            // Requires the story to be an ActivityStoryImpl, since the cast throws otherwise. The
            // like and comment data read here replace whatever interactions set before.
            val storyImpl = it as ActivityStoryImpl
            socialModel.isLikedByUser = storyImpl.isLiked
            socialModel.numLikes = storyImpl.likeCount
            socialModel.numComments = storyImpl.commentCount
            socialModel.likesRef = storyImpl.likesListRef
            socialModel.comments = workoutDetailsModuleParams.comments
        }

        // This check runs even when there is no story. A comment state of 1 moves to 2 on each
        // refresh, and any other value is left as it is.
        if (socialModel.commentState == 1) {
            socialModel.commentState = 2
        }
    }

    internal fun updateSocial() {
        val currentUser = workoutDetailsModuleParams.workoutDetailsRepository.userManager.currentUserRef
        socialModel.userId = currentUser.id
        val currentUserProfile :User? = workoutDetailsModuleParams.workoutDetailsRepository.userManager.currentUser
        // The privacy level is updated only when a current user profile exists. That profile must
        // be a UserImpl whose profile privacy is a PrivacyImpl, or the casts fail.
        currentUserProfile?.let{
            val privacy = (currentUserProfile as UserImpl).profilePrivacy as PrivacyImpl
            socialModel.userPrivacyLevel = privacy.level
        }
        socialModel.isUserWorkout = workoutDetailsModuleParams.isCurrentUser
    }

    companion object {
        const val LIKE_COMMAND: String = "likeCommand"
        const val UNLIKE_COMMAND: String = "unlikeCommand"
        const val LOAD_MORE_COMMENTS_COMMAND: String = "loadMoreCommentsCommand"
        const val UPDATE_COMMENT_STATE_COMMAND: String = "updateCommentState"
        const val POST_DELETED_COMMAND: String = "postDeletedCommand"
    }
}

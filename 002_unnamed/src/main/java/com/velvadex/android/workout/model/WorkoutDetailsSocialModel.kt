package com.velvadex.android.workout.model

import android.text.SpannableString
import com.velvadex.android.workout.WorkoutDetailsModulePosition
import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitystory.ActivityStoryListRef
import com.ua.zenvenix.privacy.Privacy
import unnamed.WorkoutDetailsItem

/**
 * [WorkoutDetailsItem] for the social module (written from its callers: WorkoutDetailsSocialModule,
 * WorkoutDetailsSocialViewHolder and CommentsViewNew): the story's likes and comments, the comment
 * state (1 while a comment is being created, 2 once the rebuilt model has it, then 0) and whether
 * all comments were asked for.
 */
data class WorkoutDetailsSocialModel(

        override val position: WorkoutDetailsModulePosition = WorkoutDetailsModulePosition.SOCIAL,
        var shouldDisplaySocial: Boolean = false,
        var activityStory: ActivityStory? = null,
        var userId: String = "",
        var likesRef: ActivityStoryListRef? = null,
        var isLikedByUser: Boolean = false,
        var numLikes: Int = 0,
        var numComments: Int = 0,
        var isUserWorkout: Boolean = false,
        var comments: List<ActivityStory>? = null,
        var userPrivacyLevel: Privacy.PrivacyLevel = Privacy.PrivacyLevel.PRIVATE,
        var isLoadMoreClicked: Boolean = false,
        var commentState: Int = 0,
        var sendPostDeleted: Boolean = false,
        var likeString: SpannableString? = null

) : WorkoutDetailsItem()

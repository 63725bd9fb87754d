/*
 * Carries the social bar state for the workout details screen, placed at SOCIAL_BAR unless another
 * position is given; most fields are vars with empty, zero or false defaults, so a caller can
 * build it bare and fill them in later.
 */
package com.velvadex.android.workout.model

import com.velvadex.android.workout.WorkoutDetailsModulePosition
import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitystory.ActivityStoryListRef
import com.ua.zenvenix.privacy.Privacy
import unnamed.WorkoutDetailsItem

/**
 * Data class equality and copy include the private flags too.
 */
data class WorkoutDetailsSocialBarModel(

        override val position: WorkoutDetailsModulePosition = WorkoutDetailsModulePosition.SOCIAL_BAR,
        var shouldDisplaySocial: Boolean = false,
        var activityStory: ActivityStory? = null,
        var userId: String = "",
        var likesRef: ActivityStoryListRef? = null,
        var isLikedByUser: Boolean = false,
        var numLikes: Int = 0,
        var numComments: Int = 0,
        var isUserWorkout: Boolean = false,
        var comments: List<ActivityStory>? = null,
        private val isFocusOnComment: Boolean = false,
        var userPrivacyLevel: Privacy.PrivacyLevel = Privacy.PrivacyLevel.PRIVATE,
        var showCommentRow: Boolean = false,
        var showShareButton: Boolean = false,
        private val showShareBar: Boolean = false

) : WorkoutDetailsItem()

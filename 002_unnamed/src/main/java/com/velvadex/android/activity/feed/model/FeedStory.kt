/*
 * Holds the data for one feed entry, such as the activity story, pending-workout state, workout,
 * suggested friends and comments, and leaves `activityType`, `pendingWorkoutPhotoUri`, `workout`
 * and `workoutInfoId` mutable so they can be filled in after construction.
 */
package com.velvadex.android.activity.feed.model

import com.velvadex.android.dal.workouts.pendingphotouri.PendingWorkoutPhotoUri
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitystory.ActivityStoryImpl
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.suggestedfriends.SuggestedFriends
import com.ua.zenvenix.user.User
import com.ua.zenvenix.workout.Workout
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate

/**
 * Every property has a default, so callers pass only the fields their story uses; the generated
 * equals and hashCode include the `var` fields, so changing one changes the instance's hash.
 */
data class FeedStory(
    val story: ActivityStoryImpl? = null,
    val commentStory: ActivityStory? = null,
    var activityType: ActivityType? = null,
    val isPending: Boolean = false,
    var pendingWorkoutPhotoUri: PendingWorkoutPhotoUri? = null,
    var workout: Workout? = null,
    val fitnessSessionTemplate: UacfFitnessSessionTemplate? = null,
    val suggestedFriends: List<SuggestedFriends>? = null,
    val friendPhotoUrl: String? = null,
    val requestedFriendRef: EntityRef<User>? = null,
    val sessionTemplateId: String? = null,
    val trackingId: String = "",
    val feedVariantId: String = "",
    var workoutInfoId: String? = null,
    val comments: List<ActivityStory> = ArrayList()
)

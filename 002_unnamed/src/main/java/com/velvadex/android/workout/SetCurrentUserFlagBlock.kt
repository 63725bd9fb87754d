package com.velvadex.android.workout

import com.velvadex.android.workout.adapter.module.WorkoutDetailsModuleParams
import com.ua.zenvenix.internal.LinkEntityRef
import com.ua.zenvenix.user.UserImpl
import com.ua.zenvenix.workout.WorkoutImpl

/**
 * Sets flag in our params indicating whether or not the user is the same
 * as the one who made the workout.
 */
internal fun WorkoutDetailsRepository.setCurrentUserFlag(params: WorkoutDetailsModuleParams) {
    // The casts assume the concrete SDK types; any other implementation throws ClassCastException
    // here.
    val workoutCreatorId = (params.workout as WorkoutImpl).user
    // If no creator, treat the workout as belonging to the current user.
    val isCurrentUser = if (workoutCreatorId == null) true else {
        // A missing current user yields null, which never equals the creator id, so the flag
        // becomes false.
        val currentUserId = userManager.currentUser?.let { (it as UserImpl).id }
        currentUserId == (workoutCreatorId as LinkEntityRef<*>).id
    }
    params.isCurrentUser = isCurrentUser
}

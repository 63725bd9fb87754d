package com.velvadex.android.workout

import com.velvadex.android.workout.adapter.module.WorkoutDetailsModuleParams

/**
 * Load the workout's activity story and its comments
 */
internal suspend fun WorkoutDetailsRepository.loadStoryAndComments(params: WorkoutDetailsModuleParams) {
    // Fetch the story related to the workout
    params.activityStory = getActivityStory(params.workout, params.bundle)

    // If a story was found, fetch the comments on that story
    params.activityStory?.let {
        // Comments are only requested when a story exists, so a workout without one leaves the
        // comments unset rather than empty.
        params.comments = getActivityStoryComments(it)
    }
}

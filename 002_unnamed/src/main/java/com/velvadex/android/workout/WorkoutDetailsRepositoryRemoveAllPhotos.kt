/*
 * Clears a story's photos by attaching an empty list; a null story succeeds with null and skips
 * the photos repository.
 */
package com.velvadex.android.workout

import com.ua.zenvenix.activitystory.ActivityStory

suspend fun WorkoutDetailsRepository.removeAllPhotos(story: ActivityStory?): Result<Any?> {
    if (story == null) {
        return Result.success(null)
    }

    return workoutPhotosRepository.attachPhotos(story, emptyList())
}

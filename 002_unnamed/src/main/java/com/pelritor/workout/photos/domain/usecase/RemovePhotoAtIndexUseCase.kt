package com.pelritor.workout.photos.domain.usecase

import com.ua.zenvenix.activitystory.ActivityStory
import javax.inject.Inject
import unnamed.WorkoutPhotosRepository

/** Removes the photo at an index from the story shown in the photo viewer; the result is the updated story. */
class RemovePhotoAtIndexUseCase @Inject constructor(
    private val repository: WorkoutPhotosRepository,
) {
    suspend fun removePhotoAtIndex(story: ActivityStory, index: Int): Result<ActivityStory?> =
        repository.updateStoryIndex(story, index)
}

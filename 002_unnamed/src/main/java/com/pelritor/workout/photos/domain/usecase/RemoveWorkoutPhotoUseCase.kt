package com.pelritor.workout.photos.domain.usecase

import com.ua.zenvenix.activitystory.ActivityStory
import javax.inject.Inject
import unnamed.WorkoutPhotosRepository

/** Removes the photo at an index from the workout's story in the photo list; the result is the updated story. */
class RemoveWorkoutPhotoUseCase @Inject constructor(
    private val repository: WorkoutPhotosRepository,
) {
    suspend fun removeWorkoutPhoto(story: ActivityStory, index: Int): Result<ActivityStory?> =
        repository.updateStoryIndex(story, index)
}

/*
 * Exposes story and story-list refreshes by delegating straight to WorkoutPhotosRepository. Both
 * methods return the repository's Result unchanged, adding no caching, retry or mapping, and the
 * singleton shares the injected repository.
 */
package com.pelritor.workout.photos.data.repository

import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitystory.ActivityStoryList
import com.ua.zenvenix.internal.LinkEntityRef
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.StoryRefreshGateway
import unnamed.WorkoutPhotosRepository

@Singleton
class StoryRefreshGatewayImpl @Inject constructor(
    val repository: WorkoutPhotosRepository,
) : StoryRefreshGateway {

    override suspend fun refreshStory(ref: LinkEntityRef<*>): Result<ActivityStory?> =
        repository.loadStory(ref)

    override suspend fun refreshStoryList(workoutId: String): Result<ActivityStoryList?> =
        repository.loadStoryList(workoutId)
}

/*
 * Wraps the id and href, either of which may be null, in a LinkEntityRef typed to ActivityStory
 * and returns the gateway's Result unchanged.
 */
package com.pelritor.workout.photos.domain.usecase

import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.internal.LinkEntityRef
import javax.inject.Inject
import unnamed.StoryRefreshGateway

/** Reloads the story that the id and href name. */
class RefreshStoryUseCase @Inject constructor(
    private val gateway: StoryRefreshGateway,
) {
    suspend fun refreshStory(id: String?, href: String?): Result<ActivityStory?> =
        gateway.refreshStory(LinkEntityRef<ActivityStory>(id, href))
}

package com.pelritor.workout.share.domain.usecase

import com.ua.zenvenix.activitystory.ActivityStory
import javax.inject.Inject
import unnamed.ShareContent
import unnamed.ShareContentGateway

/**
 * Refreshes a workout's share content. Re-fetches the story (or loads the content
 * without one when no story is supplied), then reloads the share content so the
 * caller can update its UI state.
 */
class RefreshShareContentUseCase
    @Inject
    constructor(
        private val gateway: ShareContentGateway,
    ) {
        /**
         * Refreshes share content for [contentId], re-fetching from the server.
         * Returns a pair of (refreshed story, refreshed content).
         * When [story] is null, only the content is loaded and no story is returned.
         */
        suspend fun refreshContent(
            contentId: String,
            story: ActivityStory?,
        ): Result<Pair<ActivityStory?, ShareContent>> {
            // A null story skips the re-fetch entirely, so the returned story is always null on
            // this path.
            return if (story == null) {
                // No story: content only, no story update
                gateway.load(contentId, null).map { content -> Pair(null, content) }
            } else {
                // Story path: re-fetch, then reload
                gateway.refetchStory(story).mapCatching { newStory ->
                    val content = gateway.load(contentId, newStory).getOrThrow()
                    // getOrThrow inside mapCatching turns a failed load into a failed outer
                    // Result, so a refreshed story is never returned without its content.
                    Pair(newStory, content)
                }
            }
        }
    }

package com.pelritor.workout.share.domain.usecase

import com.ua.zenvenix.activitystory.ActivityStory
import javax.inject.Inject
import unnamed.ShareContent
import unnamed.ShareContentGateway

/** Loads a workout's [ShareContent]. Delegates to [ShareContentGateway]. */
class LoadShareContentUseCase
    /**
     * Thin pass-through; the gateway's Result, including any failure, reaches the caller
     * unchanged.
     */
    @Inject
    constructor(
        private val gateway: ShareContentGateway,
    ) {
        /** Loads the share content for [contentId]. [story] is the pre-bound activity story, if any. */
        suspend fun loadContent(
            contentId: String,
            story: ActivityStory?,
        ): Result<ShareContent> = gateway.load(contentId, story)
    }

package com.pelritor.workout.share.domain.usecase

import javax.inject.Inject
import unnamed.ShareUrlBuilder

/** Builds the URL the workout is shared from. Delegates to [ShareUrlBuilder]. */
class BuildShareUrlUseCase
    /**
     * The builder is injected, so tests can substitute their own URL builder.
     */
    @Inject
    constructor(
        private val urlBuilder: ShareUrlBuilder,
    ) {
        operator fun invoke(workoutId: String): String = urlBuilder.buildShareUrl(workoutId)
    }

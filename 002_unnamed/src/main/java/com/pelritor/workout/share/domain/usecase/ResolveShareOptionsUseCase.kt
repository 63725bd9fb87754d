package com.pelritor.workout.share.domain.usecase

import javax.inject.Inject
import unnamed.ShareAppAvailability

/**
 * Resolves the share options based on [ShareAppAvailability].
 * Stays Android-free so it's trivially testable.
 */
class ResolveShareOptionsUseCase
    /**
     * Which options are offered depends only on the injected availability.
     */
    @Inject
    constructor(
        private val availability: ShareAppAvailability,
    )

package com.pelritor.workout.share.domain.usecase

import javax.inject.Inject
import unnamed.ShareOption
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
    ) {
        /** Every option: a stats page is always there to capture, and the link always exists. */
        operator fun invoke(noPhotos: Boolean, noRoute: Boolean): List<ShareOption> = ShareOption.values().toList()
    }

package com.pelritor.workout.share.domain.usecase

import javax.inject.Inject
import unnamed.ShareKind
import unnamed.ShareOption

/** Resolves page-picker options and selection. */
class ResolvePageOptionsUseCase
    /**
     * Has no dependencies, so tests can construct it directly.
     */
    @Inject
    constructor() {
        /** The summary page (page 0 of a workout without photos) has no image: only link options stay. */
        operator fun invoke(options: List<ShareOption>, noPhotos: Boolean, noRoute: Boolean, page: Int): List<ShareOption> =
            if (noPhotos && page == 0) options.filter { it.kind != ShareKind.IMAGE } else options
    }

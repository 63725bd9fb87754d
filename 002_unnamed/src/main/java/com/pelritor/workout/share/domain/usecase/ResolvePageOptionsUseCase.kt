package com.pelritor.workout.share.domain.usecase

import javax.inject.Inject

/** Resolves page-picker options and selection. */
class ResolvePageOptionsUseCase
    /**
     * Has no dependencies, so tests can construct it directly.
     */
    @Inject
    constructor()

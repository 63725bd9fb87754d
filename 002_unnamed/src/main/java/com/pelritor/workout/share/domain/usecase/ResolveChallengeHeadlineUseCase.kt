package com.pelritor.workout.share.domain.usecase

import javax.inject.Inject

/**
 * Resolves the challenge share headline.
 * Pure domain helper — no Android deps.
 */
class ResolveChallengeHeadlineUseCase
    /**
     * Has no dependencies, so tests can construct it directly.
     */
    @Inject
    constructor()

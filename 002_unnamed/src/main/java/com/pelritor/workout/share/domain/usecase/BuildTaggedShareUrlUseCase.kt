package com.pelritor.workout.share.domain.usecase

import javax.inject.Inject

class BuildTaggedShareUrlUseCase
    /**
     * Takes no dependencies, so tests can construct it directly without an injector.
     */
    @Inject
    constructor()

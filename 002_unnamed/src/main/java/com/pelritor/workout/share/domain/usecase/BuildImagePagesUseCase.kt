package com.pelritor.workout.share.domain.usecase

import javax.inject.Inject

class BuildImagePagesUseCase
    /**
     * Takes no dependencies, so any caller can construct it directly as well as by injection.
     */
    @Inject
    constructor()

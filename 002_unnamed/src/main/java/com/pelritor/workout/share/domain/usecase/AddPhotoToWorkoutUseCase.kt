package com.pelritor.workout.share.domain.usecase

import javax.inject.Inject
import unnamed.AddPhotoGateway

/** Orchestrates adding a photo to a workout. Delegates to [AddPhotoGateway]. */
class AddPhotoToWorkoutUseCase
    /**
     * Constructed by the injector; holds no state beyond the gateway it delegates to.
     */
    @Inject
    constructor(
        private val gateway: AddPhotoGateway,
    )

package com.pelritor.workout.share.domain.usecase

import com.ua.zenvenix.activitystory.ActivityStory
import javax.inject.Inject
import unnamed.AddPhotoResult
import unnamed.AddPhotoGateway

/** Orchestrates adding a photo to a workout. Delegates to [AddPhotoGateway]. */
class AddPhotoToWorkoutUseCase
    /**
     * Constructed by the injector; holds no state beyond the gateway it delegates to.
     */
    @Inject
    constructor(
        private val gateway: AddPhotoGateway,
    ) {
        suspend operator fun invoke(workoutId: String?, story: ActivityStory?, uri: String?): AddPhotoResult =
            gateway.addPhoto(workoutId, story, uri)
    }

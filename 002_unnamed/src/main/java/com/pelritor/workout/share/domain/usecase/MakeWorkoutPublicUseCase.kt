package com.pelritor.workout.share.domain.usecase

import com.ua.zenvenix.activitystory.ActivityStory
import javax.inject.Inject
import unnamed.WorkoutPrivacyGateway

/** Orchestrates promoting a workout to public. Delegates to [WorkoutPrivacyGateway]. */
class MakeWorkoutPublicUseCase
    /**
     * Any failure from the gateway comes back as a failed Result rather than a thrown exception.
     */
    @Inject
    constructor(
        private val gateway: WorkoutPrivacyGateway,
    ) {
        /**
         * Promotes the workout that contains [contentId] to public. [story] is the
         * pre-bound activity story, if any.
         */
        suspend fun makePublic(
            contentId: String,
            story: ActivityStory?,
        ): Result<Unit> = gateway.makeWorkoutPublic(contentId, story).map { }
    }

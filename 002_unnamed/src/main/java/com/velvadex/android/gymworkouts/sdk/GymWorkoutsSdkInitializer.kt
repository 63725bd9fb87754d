package com.velvadex.android.gymworkouts.sdk

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Sets up the gym workouts SDK (GymWorkouts' init params in SdkHolder) once, when BaseApplication is
 * injected with it, so GymWorkouts.getInstance() has an SDK to hand out.
 */
@Singleton
class GymWorkoutsSdkInitializer @Inject constructor(gymWorkouts: GymWorkouts) {

    init {
        gymWorkouts.initializeIfNeeded()
    }
}

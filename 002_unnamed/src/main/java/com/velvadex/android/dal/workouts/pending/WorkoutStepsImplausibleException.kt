package com.velvadex.android.dal.workouts.pending

/**
 * Thrown when step data fails plausibility validation.
 */
class WorkoutStepsImplausibleException @JvmOverloads constructor(message: String, cause: Throwable? = null) : RuntimeException(message, cause)

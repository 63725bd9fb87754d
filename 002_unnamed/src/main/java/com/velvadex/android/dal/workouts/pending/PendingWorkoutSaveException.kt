package com.velvadex.android.dal.workouts.pending

/** A pending workout could not be sent to the server, or its sync state could not be kept. */
class PendingWorkoutSaveException @JvmOverloads constructor(message: String, cause: Throwable? = null) :
    RuntimeException(message, cause)

package unnamed

/** The recorder's name for the pending workout save callback. */
typealias PendingWorkoutCallback = SaveCallback

package unnamed

/**
 * The date a logged workout is kept under, in milliseconds since the epoch.
 */
data class WorkoutDate(val timeMillis: Long)

/*
 * Immutable data class of four Long fields, each defaulting to zero.
 */
package unnamed

data class WorkoutTimeData(
    val startTime: Long = 0,
    val workoutTime: Long = 0,
    val pausedTime: Long = 0,
    val activeTime: Long = 0
)

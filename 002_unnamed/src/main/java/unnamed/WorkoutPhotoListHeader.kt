/*
 * Value holder whose generated equals, hashCode and copy use all four fields.
 */
package unnamed

data class WorkoutPhotoListHeader(
    val workoutName: String,
    val workoutDate: String,
    val activityTypeIconRes: Int,
    val isCurrentUsersWorkout: Boolean
)

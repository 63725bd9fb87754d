/*
 * Identifies a workout info record to edit, along with its activity type.
 */
package unnamed

import com.ua.zenvenix.activitytype.ActivityType

data class WorkoutEditTarget(
    val workoutInfoId: String,
    val activityType: ActivityType,
)

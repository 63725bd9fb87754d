package unnamed

import com.ua.zenvenix.activitytype.ActivityType
import com.velvadex.android.activity.dashboard.tab.workouts.WorkoutListItem
import com.velvadex.android.common.DateTime

/**
 * What a workout row (WorkoutCardViewHolder, WorkoutViewHolder) asks of its adapter: its texts in the
 * user's units and its clicks.
 */
interface WorkoutVHInterface {
    fun onWorkoutSelected(workoutListItem: WorkoutListItem?, position: Int)

    fun onLongClick(position: Int)

    fun formatTitle(workoutListItem: WorkoutListItem): String?

    /**
     * Seconds.
     */
    fun formatDuration(duration: Double): String

    /**
     * Meters.
     */
    fun formatDistance(distance: Double): String

    /**
     * Meters per second, as the activity type shows it (pace or speed).
     */
    fun formatSpeed(speed: Double, activityType: ActivityType): String

    fun formatDate(date: DateTime): String
}

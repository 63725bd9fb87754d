package unnamed

import com.ua.zenvenix.workout.Workout
import com.velvadex.android.activity.dashboard.tab.workouts.WorkoutListItem

/**
 * What the workouts tab's list adapter asks of its screen (WorkoutsTabFragment): the workout behind a
 * row, lazy loads of a row's activity type and route and of the next page, the premium upsell row,
 * a tapped row and the delete (selection) mode.
 */
interface WorkoutsTabCallbacks {
    fun getWorkoutByWorkoutItem(workoutListItem: WorkoutListItem): Workout?

    fun loadActivityTypeAndRoute(workoutListItem: WorkoutListItem)

    /**
     * Whether another page is on its way (false when there are no more).
     */
    fun loadMoreWorkouts(): Boolean

    fun mvpUpsellTapped()

    fun workoutSelected(item: WorkoutListItem)

    fun setDeleteMode(deleteMode: Boolean)
}

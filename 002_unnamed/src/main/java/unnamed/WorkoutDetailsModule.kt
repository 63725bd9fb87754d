package unnamed

import com.velvadex.android.workout.WorkoutDetailsModulePosition

/**
 * One part of the workout details screen: it builds its list item from the screen's data, takes
 * the commands its item's views send, and posts a changed item through the callback.
 */
interface WorkoutDetailsModule {
    val position: WorkoutDetailsModulePosition

    fun getModel(): WorkoutDetailsItem

    fun onInteraction(command: String, params: Any?, callback: WorkoutDetailsDataUpdateCallback)

    fun clear()
}

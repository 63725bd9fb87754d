/*
 * A workout details module's list item, naming the module position it fills.
 */
package unnamed

import com.velvadex.android.workout.WorkoutDetailsModulePosition

abstract class WorkoutDetailsItem {
    abstract val position: WorkoutDetailsModulePosition
}

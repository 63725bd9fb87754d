package unnamed

import com.velvadex.android.workout.model.WorkoutDetailModel

/**
 * Told by WorkoutDetailModelManager as each piece of a workout's detail model loads (the workout's
 * user, its activity type, its route); error is set when that piece could not be loaded.
 */
interface WorkoutDetailModelListener {
    fun onUserLoaded(model: WorkoutDetailModel?, error: Exception?)

    fun onActivityTypeLoaded(model: WorkoutDetailModel?, error: Exception?)

    fun onRouteLoaded(model: WorkoutDetailModel?, error: Exception?)
}

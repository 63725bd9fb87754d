package unnamed

import android.content.Context
import android.content.Intent

/** The gym workouts module as its host app reaches it; GymWorkoutsLauncher implements it. */
interface GymWorkoutsSdk {
    fun createRoutineDetailsIntent(context: Context, routineId: String): Intent

    /** Opens the module's workout tabs (the user's routines). */
    fun openWorkoutTabs(context: Context)

    /** Drops what the module keeps on this device for the user who signs out. */
    fun logout(context: Context)
}

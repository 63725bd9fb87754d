package unnamed

import android.content.Context
import android.content.Intent
import com.velvadex.android.activity.core.HostActivity

/** The gym workouts module as its host app reaches it; GymWorkoutsLauncher implements it. */
interface GymWorkoutsSdk {
    fun createRoutineDetailsIntent(context: Context, routineId: String): Intent

    /** Opens the module's workout tabs (the user's routines). */
    fun openWorkoutTabs(context: Context)

    /** Drops what the module keeps on this device for the user who signs out. */
    fun logout(context: Context)

    /** Answers, on the main thread, whether a routine was left unsaved on this device to go on with. */
    fun checkForWorkoutInProgress(callback: (Boolean) -> Unit)

    /** Opens the routine left unsaved on this device again, where its building goes on. */
    fun resumeWorkout(activity: HostActivity)

    /** Answers, on the main thread, whether a routine draft was left unsaved on this device (ShouldRestoreRoutineDraft). */
    fun shouldRestoreRoutineDraft(result: (Boolean) -> Unit)

    /** Answers, on the main thread, whether a premium routine was saved before sign-up to open once signed in. */
    fun shouldRestorePremiumRoutine(context: Context, result: (Boolean) -> Unit)

    /** Opens the routine draft left unsaved, else the premium routine saved before sign-up; nothing when neither waits. */
    fun launchWorkoutRoutineRestorationFlowIfNeeded(activity: HostActivity)
}

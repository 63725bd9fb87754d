/*
 * Checks for a restorable routine draft, passes the answer to the callback, and only when it is
 * true reports a restore event afterwards.
 */
package unnamed

import io.uacf.gymworkouts.ui.internal.util.DraftsRoutineManager

suspend fun shouldRestoreRoutineDraft(
    result: (Boolean) -> Unit
) {
    val initParams = SdkHolder.uacfGymWorkoutsUiSdkInitParams
    val shouldRestore = DraftsRoutineManager.hasRestorableDraft(initParams.fitnessSessionServiceSdk)
    result(shouldRestore)

    if (shouldRestore) {
        initParams
            .uacfClientEventsCallback
            .reportEvent(
                eventName = "workout_routine_restored",
                attributes = null
            )
    }
}

package io.uacf.gymworkouts.ui.internal.routinedetails

import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate
import io.uacf.gymworkouts.ui.internal.util.DraftsRoutineManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

internal suspend fun RoutineDetailsViewModel.saveRoutineCoroutine(savedTemplate: Ref.ObjectRef<UacfFitnessSessionTemplate?>) {
    // Not cancelled with the screen that the save finishes (Done, the coachmark's Continue), so its draft is always dropped
    // once the routine is saved: a draft left would be resumed over the next Record screen.
    withContext(NonCancellable) {
        savedTemplate.element = withContext(Dispatchers.IO) {
            saveRoutineToSdkCoroutine()
        }

        // Drafts are cleared only when the save returned a template, so a failed save keeps them.
        if (savedTemplate.element != null) {
            DraftsRoutineManager.clearDrafts(fitnessSessionSdk)
        }
    }
}

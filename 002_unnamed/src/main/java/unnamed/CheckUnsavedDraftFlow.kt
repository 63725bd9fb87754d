/*
 * Checks the view model's draft store for an unsaved routine draft and, if one exists, reports it
 * through one of two view model events, chosen by where the draft was started.
 */
package unnamed

import io.uacf.gymworkouts.ui.internal.util.DraftsRoutineManager

internal class CheckUnsavedDraftFlow(private val routinesViewModel: RoutinesViewModel) {

    suspend fun run() {
        // Nothing is posted when there is no unsaved draft.
        if (!DraftsRoutineManager.hasUnsavedDraft(routinesViewModel.draftStore())) return
        // A draft without a stored entry point is also ignored.
        val entry = DraftsRoutineManager.getDraftEntryPoint(routinesViewModel.draftStore()) ?: return
        when (entry) {
            // These two entry points only get the template event, and only when a template is
            // stored.
            RoutineEntryPoint.FROM_UNAUTH_FLOW_BROWSE, RoutineEntryPoint.BRAND_ROUTINE_DETAILS -> {
                DraftsRoutineManager.getDraftTemplate(routinesViewModel.draftStore())?.let {
                    routinesViewModel.draftTemplateEvent().value = DataWrapper(it)
                }
            }
            else -> {
                // Every other entry point posts an entry event, even when the stored template is
                // null.
                routinesViewModel.draftEntryEvent().value = DataWrapper(
                    RoutineEntry(
                        template = DraftsRoutineManager.getDraftTemplate(routinesViewModel.draftStore()),
                        entryPoint = entry
                    )
                )
            }
        }
    }
}

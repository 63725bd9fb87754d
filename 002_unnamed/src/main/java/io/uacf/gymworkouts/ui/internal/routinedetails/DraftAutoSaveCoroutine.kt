package io.uacf.gymworkouts.ui.internal.routinedetails

import kotlinx.coroutines.delay
import unnamed.AutoSaveSettings
import unnamed.RoutineEntryPoint

/**
 * Periodically auto-saves the draft while a routine is being built or edited
 */
internal suspend fun draftAutoSaveLoop(
        viewModel: RoutineDetailsFragmentViewModel
) {
    // Runs until the calling coroutine is cancelled. delay is the cancellable suspension point.
    while (true) {
        delay(AutoSaveSettings.getAutoSaveInterval())
        // Drafts are saved only while building or editing a routine. Other entry points just keep
        // waiting.
        if (viewModel.getRoutineDetailsModeValue().value in listOf(RoutineEntryPoint.FROM_BUILD_NEW_ROUTINE, RoutineEntryPoint.FROM_EXISTING_ROUTINE_EDIT)) {
            viewModel.setPrivacyModifiedDraft()
        }
    }
}

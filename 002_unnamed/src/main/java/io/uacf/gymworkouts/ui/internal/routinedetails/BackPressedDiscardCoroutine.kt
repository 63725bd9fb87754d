package io.uacf.gymworkouts.ui.internal.routinedetails

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Despite the class name, this saves the routine's changes, the same as BackPressedSaveCoroutine.
 */
class BackPressedDiscardCoroutine(val routineDetailsFragment: RoutineDetailsFragment) {
    suspend operator fun invoke() {
        val viewModel = routineDetailsFragment.viewModel
        withContext(Dispatchers.Default) {
            viewModel.saveRoutineChanges()
        }
    }
}

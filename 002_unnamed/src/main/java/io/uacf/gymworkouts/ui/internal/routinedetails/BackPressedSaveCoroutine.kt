/*
 * Running this suspends the caller while the fragment's view model runs saveRoutineChanges on the
 * Default dispatcher.
 */
package io.uacf.gymworkouts.ui.internal.routinedetails

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackPressedSaveCoroutine(val routineDetailsFragment: RoutineDetailsFragment) {
    suspend operator fun invoke() {
        val viewModel = routineDetailsFragment.viewModel
        withContext(Dispatchers.Default) {
            viewModel.saveRoutineChanges()
        }
    }
}

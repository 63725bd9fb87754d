package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun RoutinesViewModel.share(routine: Routine) {
    // Bound to viewModelScope, so a pending show is cancelled when the view model is cleared.
    viewModelScope.launch {
        sharePresentationController.show(
            RoutineShareFactory.fromRoutine(routine.template, gymWorkoutsUiSdkCallback)
        )
    }
}

/*
 * Fetches a share URL for the routine's template in viewModelScope and stores it in
 * shareRoutineAction.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun RoutinesViewModel.share(routine: Routine) {
    viewModelScope.launch {
        val template = routine.uacfFitnessSessionTemplate
        shareRoutineAction.value = gymWorkoutsUiSdkCallback.getRoutineShareUrl(template.id, template.name)
    }
}

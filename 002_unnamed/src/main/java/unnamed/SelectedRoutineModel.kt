/*
 * Pairs an optional selected routine template with a routine entry point.
 */
package unnamed

import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate

data class SelectedRoutineModel(val routine: UacfFitnessSessionTemplate?, val routineMode: RoutineEntryPoint)

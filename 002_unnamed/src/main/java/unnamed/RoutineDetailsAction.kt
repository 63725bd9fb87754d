/*
 * Runs one of two routine actions for the routines fragment, picked by the mode byte: mode 0
 * records a log-workout event and opens the log workout screen from the cached routine, and any
 * other mode records only a start-workout event.
 */
package unnamed

import io.uacf.fitnesssession.sdk.model.fitnessSession.UacfFitnessSession
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate
import io.uacf.gymworkouts.ui.internal.routinedetails.BrandTemplateSelection
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsCache

internal class RoutineDetailsAction(val owner: RoutinesFragment, val mode: Byte) : () -> Unit {
    override fun invoke() {
        // Only 0 takes the log path; any other value, such as 1 or -3, goes to the start-workout
        // branch.
        when (mode.toInt()) {
            0 -> {
                (owner.viewModel as RoutinesViewModel).routineTracker.setLogWorkoutForRoutineTrackingEvent()
                val viewModel = owner.viewModel as RoutinesViewModel
                // Opens the log workout screen for the routine currently held in the details cache
                val selection: BrandTemplateSelection? = RoutineDetailsCache.routineDetailsState().currentValue()
                // A null selection or template builder skips the screen.
                selection?.templateBuilder?.let { templateBuilder ->
                    val template: UacfFitnessSessionTemplate = templateBuilder.create()
                    val session: UacfFitnessSession = FitnessSessionBuilder().apply {
                        addFitnessSessionTemplate(template, template.ownerId)
                    }.create()
                    // This builder carries both the session made from the template and the
                    // template itself.
                    val sessionBuilder = FitnessSessionBuilder().apply {
                        setFitnessSession(session, session.ownerId)
                        setFitnessSessionTemplate(template)
                    }

                    viewModel.gymWorkoutsUiSdkCallback.showLogWorkoutScreen(
                        sessionBuilder,
                        false
                    )
                }
            }
            else -> (owner.viewModel as RoutinesViewModel).routineTracker.setStartWorkoutForRoutineTrackingEvent()
        }
    }
}

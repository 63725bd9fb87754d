/*
 * A no-argument callback whose behaviour depends on the action byte. Action 0 reports a
 * log-workout tap. It then turns the cached brand template selection into a session builder and
 * opens the log-workout screen. Any other byte only reports a dismiss tap.
 */
package unnamed

import io.uacf.fitnesssession.sdk.model.fitnessSession.UacfFitnessSession
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate
import io.uacf.gymworkouts.ui.internal.gymworkouts.GymWorkoutsTabsFragment
import io.uacf.gymworkouts.ui.internal.routinedetails.BrandTemplateSelection
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsCache

class RoutineListDecisionAction(val owner: GymWorkoutsTabsFragment, val action: Byte) : Function0<Unit> {

    override fun invoke() {
        // Only 0 takes the log-workout path. Every other byte value falls through to dismiss.
        when (action.toInt()) {
            0 -> {
                // The event is reported before the selection is checked, so it is sent even when
                // no screen opens.
                owner.viewModel.eventsCallback.reportEvent("routine_list_decision_logworkout_tapped", EventAttributes())
                val viewModel = owner.viewModel
                // A null selection, or a template builder that returns null, quietly skips opening
                // the screen. A non-null selection of another type makes the cast throw.
                val selection = RoutineDetailsCache.getFitnessSessionTemplateBuilder().selection() as BrandTemplateSelection?
                if (selection != null) {
                    val templateBuilder = selection.getTemplateBuilder()
                    if (templateBuilder != null) {
                        val template: UacfFitnessSessionTemplate = templateBuilder.build()
                        // The first builder turns the template into a copied session. The second
                        // loads that session, and syncSegmentIds is then called with the original
                        // template.
                        val fssBuilder = FitnessSessionBuilder()
                        fssBuilder.loadFromTemplate(template, template.getOwnerId())
                        val session: UacfFitnessSession = fssBuilder.buildSessionCopy()
                        val fssBuilderForSession = FitnessSessionBuilder()
                        fssBuilderForSession.loadFromSession(session, session.getOwnerId())
                        fssBuilderForSession.syncSegmentIds(template)
                        viewModel.gymWorkoutsUiSdkCallback.showLogWorkoutScreen(fssBuilderForSession, false)
                    }
                }
            }
            else -> {
                // The dismiss path only reports the tap.
                owner.viewModel.eventsCallback.reportEvent("routine_list_decision_dismiss_tapped", EventAttributes())
            }
        }
    }
}

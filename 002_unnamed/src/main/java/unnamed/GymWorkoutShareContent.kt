package unnamed

import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate

/**
 * What sharing a routine hands on: the routine and the link and text the client gives for it.
 */
class GymWorkoutShareContent(val template: UacfFitnessSessionTemplate, val shareConfig: RoutineShareConfig) {
    companion object {
        @JvmStatic
        fun createFitnessSessionContent(template: UacfFitnessSessionTemplate, callback: GymWorkoutsUiSdkCallback): GymWorkoutShareContent =
            GymWorkoutShareContent(template, callback.getRoutineShareUrl(template.id, template.name ?: ""))
    }
}

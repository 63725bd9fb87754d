package unnamed

import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate

/** A routine template whose summary the gym workouts formatter builds. */
class TemplateDetails(private val template: UacfFitnessSessionTemplate) {

    fun getTemplate(): UacfFitnessSessionTemplate = template
}

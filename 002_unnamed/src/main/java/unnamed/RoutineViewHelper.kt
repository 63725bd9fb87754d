package unnamed

import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplate

object RoutineViewHelper {
    /**
     * The name a brand routine is shown and reported under: its summary's title.
     */
    fun getName(template: UacfBrandFitnessSessionTemplate): String = template.summary.title
}

/*
 * Holds either a brand fitness-session template or a plain one, never both; the constructor used
 * decides which getter returns a value while the other returns null.
 */
package unnamed

import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplate
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate

class RoutineDetailsWrapper {
    fun getBrandTemplate(): UacfBrandFitnessSessionTemplate? = brandTemplate

    /**
     * Non-null only when built with the brand-template constructor.
     */
    private val brandTemplate: UacfBrandFitnessSessionTemplate?

    private val template: UacfFitnessSessionTemplate?

    fun getTemplate(): UacfFitnessSessionTemplate? = template

    /**
     * Brand case: template stays null, so templateId falls through to the brand template's id.
     */
    constructor(brandTemplate: UacfBrandFitnessSessionTemplate) {
        this.brandTemplate = brandTemplate
        template = null
    }

    /**
     * Plain case: getBrandTemplate returns null, and templateId reads this template's id.
     */
    constructor(template: UacfFitnessSessionTemplate) {
        brandTemplate = null
        this.template = template
    }
}

/**
 * The id of the template the wrapper holds, whichever kind it is; null without a wrapper.
 */
fun RoutineDetailsWrapper?.templateId(): String? = this?.getTemplate()?.id ?: this?.getBrandTemplate()?.id

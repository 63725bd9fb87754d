/*
 * Holds a single fitness session template as its only property.
 */
package unnamed

import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate

class Routine (
    val uacfFitnessSessionTemplate: UacfFitnessSessionTemplate
)

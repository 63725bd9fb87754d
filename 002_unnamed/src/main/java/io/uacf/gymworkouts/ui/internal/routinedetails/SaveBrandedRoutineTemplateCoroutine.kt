/*
 * Copies a branded template into a new fitness session template and saves it through the SDK's
 * updateTemplate. It returns whatever updateTemplate returns, which may be null.
 */
package io.uacf.gymworkouts.ui.internal.routinedetails

import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplate
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate
import unnamed.FitnessSessionTemplateBuilder

internal suspend fun RoutineDetailsViewModel.saveBrandedRoutineTemplateCoroutine(template: UacfBrandFitnessSessionTemplate) : UacfFitnessSessionTemplate? {
    val templateBuilder = FitnessSessionTemplateBuilder()
    templateBuilder.applyBrandTemplate(template)
    // The saved copy is owned by the current user and takes that user's default session privacy.
    templateBuilder.setOwnerId(userProvider.currentUserId)
    templateBuilder.setPrivacyLevel(gymWorkoutsCurrentUserPreferences.getDefaultSessionPrivacy())
    return fitnessSessionSdk.updateTemplate(templateBuilder.build())

}

/*
 * Saves the given template through the SDK's updateTemplate and returns that result, possibly
 * null.
 */
package io.uacf.gymworkouts.ui.internal.routinedetails

import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate

internal suspend fun RoutineDetailsViewModel.saveSharedRoutineTemplateCoroutine(newTemplate: UacfFitnessSessionTemplate): UacfFitnessSessionTemplate? {
    return fitnessSessionSdk.updateTemplate(newTemplate)
}

/*
 * Saves a branded routine through BaseViewModel.executeInBackground. Only a Result2.Success result
 * sets savedBrandedRoutineEvent.
 */
package io.uacf.gymworkouts.ui.internal.routinedetails

import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplate
import unnamed.BaseViewModel
import unnamed.Result2

internal suspend fun RoutineDetailsViewModel.saveBrandedRoutineCoroutine(template: UacfBrandFitnessSessionTemplate) {
    val result = BaseViewModel.executeInBackground(this) {
        saveBrandedRoutineTemplateCoroutine(template)
    }

    // Any other result leaves the event unchanged, so observers are not told.
    if (result is Result2.Success) {
        // A null value notifies observers that the branded routine was saved
        savedBrandedRoutineEvent.value = null
    }
}

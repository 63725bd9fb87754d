/*
 * Makes a copy of the current template owned by the current user and saves it on the IO
 * dispatcher. On success, a builder for the returned template replaces the cached selection in
 * RoutineDetailsCache.
 */
package io.uacf.gymworkouts.ui.internal.routinedetails

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.FitnessSessionTemplateBuilder

internal suspend fun RoutineDetailsViewModel.saveSharedRoutineCoroutine() {
    // With no template loaded, nothing is saved.
    val currentTemplate = getTemplate() ?: return

    val templateBuilder = FitnessSessionTemplateBuilder()
    templateBuilder.applyTemplate(currentTemplate, false)
    templateBuilder.setOwnerId(getCurrentUserId())
    val newTemplate = templateBuilder.build()

    val savedTemplate = withContext(Dispatchers.IO) {
        saveSharedRoutineTemplateCoroutine(newTemplate)
    }

    if (savedTemplate != null) {
        RoutineDetailsCache.getFitnessSessionTemplateBuilder().value = BrandTemplateSelection(
            FitnessSessionTemplateBuilder().apply { applyTemplate(savedTemplate, true) }
        )
    }
}

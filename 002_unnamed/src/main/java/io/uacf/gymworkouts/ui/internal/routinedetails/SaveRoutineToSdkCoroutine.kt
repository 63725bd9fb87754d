/*
 * Builds the template whose builder is held in RoutineDetailsCache, stamps it with the current
 * instant as ISO-8601 text, and saves it through the SDK. It returns null when no builder is
 * cached or the save throws FetchException, and saveRoutineCoroutine then keeps its drafts.
 */
package io.uacf.gymworkouts.ui.internal.routinedetails

import android.util.Log
import java.time.Instant
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate
import unnamed.FetchException

internal suspend fun RoutineDetailsViewModel.saveRoutineToSdkCoroutine(): UacfFitnessSessionTemplate? {
    return try {
        val event = RoutineDetailsCache.getFitnessSessionTemplateBuilder().value as BrandTemplateSelection?

        // Stamp the last-touched date before saving the template
        val templateToSave = event?.templateBuilder?.let { templateBuilder ->
            templateBuilder.setLastTouchedDate(Instant.now().toString())
            templateBuilder.build()
        } ?: return null

        fitnessSessionSdk.updateTemplate(templateToSave)

    } catch (exception: FetchException) {
        Log.e(
            RoutineDetailsActivity::class.java.simpleName,
            "Error encountered trying to save fitness session",
            exception
        )

        null
    }
}

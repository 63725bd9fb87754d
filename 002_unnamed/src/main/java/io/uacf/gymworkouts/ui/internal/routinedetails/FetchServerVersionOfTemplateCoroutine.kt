/*
 * Passes the view model's fitness session SDK to fetchServerVersionTemplate.
 */
package io.uacf.gymworkouts.ui.internal.routinedetails

internal suspend fun RoutineDetailsViewModel.fetchServerVersionOfTemplateCoroutine() {
    val sdk = fitnessSessionSdk
    fetchServerVersionTemplate(sdk)
}

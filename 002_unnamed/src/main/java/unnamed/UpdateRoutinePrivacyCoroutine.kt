package unnamed

import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsCache

/**
 * Returns early without touching the cache when the service gives back null.
 */
internal suspend fun RoutinesViewModel.updateRoutinePrivacy(routine: Routine) {
    val updatedTemplate = fitnessSessionSdk.updateTemplate(
        routine.uacfFitnessSessionTemplate.copy(privacyLevel = PrivacyLevel.PUBLIC.name)
    ) ?: return

    // The cache is refreshed only when the updated template is the one currently shown, so other
    // routines' details stay untouched.
    if (updatedTemplate.id == RoutineDetailsCache.getFitnessSessionTemplateBuilder().value?.brandRoutine?.id) {
        RoutineDetailsCache.setServerVersionOfTemplate(RoutineDetailsWrapper(updatedTemplate))
    }
}

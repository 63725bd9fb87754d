package unnamed

import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsCache

/**
 * Returns early without touching the cache when the repository gives back null.
 */
internal suspend fun RoutinesViewModel.updateRoutinePrivacy(routine: Routine) {
    val updatedTemplate = FitnessSessionTemplateBuilder().apply {
        setId(routine.requireTemplateId, true)
        privacyLevel = PrivacyLevel.PUBLIC
        setLastUpdatedLocalTime(DateUtils.getNow().toString())
    }.create().let { template ->
        (fitnessSessionRepository2 as FitnessSessionRepository2).updateFitnessSessionTemplate(
            template
        )
    } ?: return

    // The cache is refreshed only when the updated template is the one currently shown, so other
    // routines' details stay untouched.
    if (updatedTemplate.id == RoutineDetailsCache.getBrandTemplateSelection()?.brandTemplate?.id) {
        RoutineDetailsCache.updateRoutineDetails(RoutineDetailsWrapper(updatedTemplate))
    }
}

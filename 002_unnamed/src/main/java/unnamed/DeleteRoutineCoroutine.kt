package unnamed

/**
 * Deletes the routine's template through the service, then loads the routines again; loading is
 * cleared on failure too.
 */
internal suspend fun RoutinesViewModel.deleteRoutine(routine: Routine) {
    val result = executeInBackground { fitnessSessionSdk.deleteTemplate(routine.uacfFitnessSessionTemplate.id, CachePolicy.NETWORK_ONLY) }
    setLoading(false)
    if (result is Result2.Success) {
        loadRoutines(forceRefresh = true)
    }
}

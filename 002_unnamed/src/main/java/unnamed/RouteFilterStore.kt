package unnamed

/**
 * Keeps the user's route filter between sessions.
 */
interface RouteFilterStore {
    fun getFilter(): RouteFilter

    fun saveFilter(filter: RouteFilter)
}

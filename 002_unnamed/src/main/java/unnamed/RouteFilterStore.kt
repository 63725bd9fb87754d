package unnamed

/**
 * Keeps the user's route filter between sessions.
 */
interface RouteFilterStore

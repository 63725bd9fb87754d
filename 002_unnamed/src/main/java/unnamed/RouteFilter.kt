package unnamed

/**
 * The routes list's distance filter, in the user's miles or kilometres; the default is 0 to 500.
 */
data class RouteFilter(val minDistance: Int = 0, val maxDistance: Int = 500)

package unnamed

/**
 * What the user does on the route filters screen.
 */
sealed interface RouteFiltersEvent

data class MinDistanceChanged(val distance: Int) : RouteFiltersEvent

data class MaxDistanceChanged(val distance: Int) : RouteFiltersEvent

object DefaultFilters : RouteFiltersEvent

object ResetFilters : RouteFiltersEvent

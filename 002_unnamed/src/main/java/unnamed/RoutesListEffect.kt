package unnamed

/**
 * One-off effects of the routes list: load the routes again, or open a route's details.
 */
sealed interface RoutesListEffect {
    object LoadRoutes : RoutesListEffect

    data class OpenRouteDetails(val routeId: String) : RoutesListEffect
}

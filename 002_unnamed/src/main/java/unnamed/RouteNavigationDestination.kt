package unnamed

/**
 * Turn-by-turn navigation along the route with this id, asked for through the NavigationEventBus.
 */
data class RouteNavigationDestination(val routeId: String) : RoutesDestination

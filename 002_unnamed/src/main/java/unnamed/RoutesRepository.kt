package unnamed

import com.ua.zenvenix.EntityListRef
import com.ua.zenvenix.route.Route

/**
 * Routes of the user: one route's detail, and pages of routes within a distance range.
 */
interface RoutesRepository {
    suspend fun fetchRouteDetail(routeId: String): Route?

    suspend fun getFilteredRoutes(
        activity: String,
        range: DistanceRange,
        isImperial: Boolean,
        listRef: EntityListRef<Route>?
    ): RoutesPage?
}

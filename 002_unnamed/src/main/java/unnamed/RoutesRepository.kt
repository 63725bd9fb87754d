package unnamed

import com.ua.zenvenix.EntityListRef
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.route.Route
import com.ua.zenvenix.route.RouteBookmark

/**
 * Routes of the user: one route's detail with its activity type and bookmark, and pages of routes within a distance
 * range.
 */
interface RoutesRepository {
    suspend fun fetchRouteDetail(routeId: String): Route?

    suspend fun fetchActivityType(activityTypeId: String): ActivityType?

    suspend fun findRouteBookmark(routeRef: EntityRef<Route>): RouteBookmark?

    suspend fun getFilteredRoutes(
        activity: String,
        range: DistanceRange,
        isImperial: Boolean,
        listRef: EntityListRef<Route>?
    ): RoutesPage?
}

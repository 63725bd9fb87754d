/*
 * Fetches routes, activity types and route bookmarks through their managers on the IO dispatcher,
 * and pages routes within a distance range. The range arrives in miles or kilometres and is turned
 * into metres. For bookmarked routes the page is filtered by distance locally; for any other
 * activity the bounds are passed to fetchRoutes. Both listing paths drop repeated route ids, wrap
 * the result in a RoutesPage, and return null when the manager returns null. Routes are cast to
 * RouteImpl, so any other Route type throws.
 */
package com.pelritor.routes.data

import com.ua.zenvenix.EntityListRef
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.activitytype.ActivityTypeRef
import com.ua.zenvenix.route.Route
import com.ua.zenvenix.route.RouteBookmark
import com.ua.zenvenix.route.RouteBookmarkListRef
import com.ua.zenvenix.route.RouteImpl
import com.ua.zenvenix.route.RouteListRef
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.ceil
import kotlin.math.floor
import kotlinx.coroutines.withContext
import unnamed.ActivityTypeManager
import unnamed.DispatcherProvider
import unnamed.DistanceRange
import unnamed.FeatureLogger
import unnamed.RouteBookmarkFinder
import unnamed.RouteManager
import unnamed.RoutesPage
import unnamed.RoutesRepository
import unnamed.UserManager2

@Singleton
class RoutesRepositoryImpl @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val activityTypeManager: ActivityTypeManager,
    private val routeManager: RouteManager,
    private val userManager: UserManager2,
    private val featureLogger: FeatureLogger
) : RoutesRepository {

    /**
     * The fetch runs on IO, while the also block runs back on the caller's context and only for a
     * non-null route. It logs how many of the route's points lack an elevation: 5 points with 3
     * values gives elevationPointsNull=2.
     */
    override suspend fun fetchRouteDetail(routeId: String): Route? = withContext(
        dispatcherProvider.io
    ) { routeManager.fetchRoute(routeId) }?.also { route ->
        val totalPoints = (route as RouteImpl).totalPoints
        val nonNull = (0 until totalPoints).count { i -> route.getElevationAt(i) != null }
        featureLogger.info(
            "RoutesRepositoryImpl",
            "RouteElevationDebug source=RoutesRepositoryImpl routeId=${route.ref?.id} totalPoints=$totalPoints elevationPointsNonNull=$nonNull elevationPointsNull=${totalPoints - nonNull} totalAscent=${route.totalAscent} minElevation=${route.minElevation} maxElevation=${route.maxElevation}"
        )
    }

    override suspend fun fetchActivityType(activityTypeId: String): ActivityType? = withContext(dispatcherProvider.io) {
        activityTypeManager.getActivityType(ActivityTypeRef(activityTypeId, null))
    }

    override suspend fun findRouteBookmark(routeRef: EntityRef<Route>): RouteBookmark? = withContext(dispatcherProvider.io) {
        RouteBookmarkFinder(routeRef, routeManager).find()
    }

    override suspend fun getFilteredRoutes(
        activity: String,
        range: DistanceRange,
        isImperial: Boolean,
        listRef: EntityListRef<Route>?
    ): RoutesPage? = if (activity == "bookmarked") {
        withContext(dispatcherProvider.io) {
            routeManager.fetchBookmarkedRoutes(listRef as? RouteBookmarkListRef)
        }?.let { page ->
            // Range bounds are miles (1609.344 m each) or kilometres, converted to metres
            val min = if (isImperial) floor(range.min * 1609.344) else range.min * 1000.0
            // Floor on the lower bound and ceil on the upper widen the imperial range to whole
            // metres. For example, 1 to 3 miles becomes 1609 to 4829 m, while 1 to 3 km stays 1000
            // to 3000 m.
            val max = if (isImperial) ceil(range.max * 1609.344) else range.max * 1000.0
            // isEmpty is taken from the unfiltered page, so a page whose routes all fall outside
            // the range still reports not empty, and paging can go on through nextPageRef.
            RoutesPage(
                routes = page.routes
                    .filter { (it as RouteImpl).distance.toDouble() in min..max }
                    .distinctBy { (it as RouteImpl).ref.id },
                nextPageRef = page.listRef,
                totalCount = page.totalCount,
                isEmpty = page.routes.isEmpty()
            )
        }
    } else {
        var minDistance = if (isImperial) floor(range.min * 1609.344) else range.min * 1000.0
        val maxDistance = if (isImperial) ceil(range.max * 1609.344) else range.max * 1000.0
        // A zero lower bound is sent as a small positive distance
        if (minDistance == 0.0) minDistance = 0.1
        withContext(dispatcherProvider.io) {
            // A listRef of another type is cast to null. Null entries of the returned list are
            // dropped, but isEmpty is judged on the list before that.
            routeManager.fetchRoutes(listRef as? RouteListRef, minDistance, maxDistance)
        }?.let { list ->
            RoutesPage(
                routes = list.all.filterNotNull().distinctBy { (it as RouteImpl).ref.id },
                nextPageRef = list.nextPage,
                totalCount = list.totalCount,
                isEmpty = list.all.isEmpty()
            )
        }
    }

}

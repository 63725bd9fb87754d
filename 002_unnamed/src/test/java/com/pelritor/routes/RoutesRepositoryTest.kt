/*
 * Tests how the routes repository builds a filtered page for two tabs, using an in-memory
 * RouteManager. The manager records the distance bounds of each server fetch, and it serves a
 * bookmarked page that holds a duplicate. Routes are parsed from JSON with the library's own Gson
 * setup, so each gets a real ref id. Every dispatcher is Unconfined, so the suspend calls finish
 * inside runBlocking. The bookmarked tab is filtered in the repository and never reaches
 * fetchRoutes. The user's tab passes its bounds to fetchRoutes, converted to metres.
 */
package com.pelritor.routes

import com.pelritor.routes.data.RoutesRepositoryImpl_Factory
import com.ua.zenvenix.EntityList
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.activitytype.ActivityTypeRef
import com.ua.zenvenix.net.json.ApiGsonFactory
import com.ua.zenvenix.route.Route
import com.ua.zenvenix.route.RouteBookmarkListRef
import com.ua.zenvenix.route.RouteImpl
import com.ua.zenvenix.route.RouteList
import com.ua.zenvenix.route.RouteListRef
import com.ua.zenvenix.route.RouteRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ActivityTypeManager
import unnamed.BookmarkedRoutesPage
import unnamed.DispatcherProvider
import unnamed.DistanceRange
import unnamed.FeatureLogger
import unnamed.RouteManager
import com.ua.zenvenix.user.SignedInUserManager

/** Route pages: bookmarked routes are filtered by distance here, the user's routes by the server with the bounds in metres. */
@RunWith(RobolectricTestRunner::class)
class RoutesRepositoryTest {
    /**
     * Builds a route with only a distance and a self link, so the id and distance are all the
     * repository's filter can work with.
     */
    private fun route(id: String, metres: Double): RouteImpl = ApiGsonFactory.createGson(false).fromJson(
        "{\"distance\":$metres,\"_links\":{\"self\":[{\"href\":\"/v7.2/route/$id/\",\"id\":\"$id\"}]}}",
        RouteImpl::class.java,
    )

    /**
     * Gets one pair per fetchRoutes call. An empty list shows that the server-side fetch was never
     * used.
     */
    private val bounds = mutableListOf<Pair<Double, Double>>()
    private val routeManager = object : RouteManager {
        override fun fetchRoute(routeId: String): Route? = null
        override fun fetchRoute(routeRef: RouteRef): Route? = null
        override fun fetchRouteList(routeListRef: RouteListRef?): EntityList<Route>? = null
        // Records the bounds it was asked for and always answers with one 3000 m route whose id is
        // 9, whatever the bounds.
        override fun fetchRoutes(routeListRef: RouteListRef?, minDistance: Double, maxDistance: Double): EntityList<Route> {
            bounds += minDistance to maxDistance
            return ApiGsonFactory.createGson(false).fromJson(
                "{\"_embedded\":{\"routes\":[{\"distance\":3000.0,\"_links\":{\"self\":[{\"href\":\"/v7.2/route/9/\",\"id\":\"9\"}]}}]},\"total_count\":1}",
                RouteList::class.java,
            )
        }
        override fun fetchBookmarks(listRef: RouteBookmarkListRef?) = null
        // Route 1 appears twice to test de-duplication. The page's total count is 3, which counts
        // the duplicate.
        override fun fetchBookmarkedRoutes(listRef: RouteBookmarkListRef?) =
            BookmarkedRoutesPage(listOf(route("1", 1500.0), route("2", 5000.0), route("1", 1500.0)), null, 3)
        override fun createRoute(route: Route): Route = route
        override fun deleteRoute(routeRef: EntityRef<Route>) {}
    }
    private val repository = RoutesRepositoryImpl_Factory.newInstance(
        object : DispatcherProvider {
            override val main = Dispatchers.Unconfined
            override val io = Dispatchers.Unconfined
            override val default = Dispatchers.Unconfined
        },
        object : ActivityTypeManager {
            override fun getActivityType(ref: ActivityTypeRef?) = null
            override fun getAllActivityTypes() = null
            override fun getActivityTypeAsync(ref: ActivityTypeRef?, callback: unnamed.TosFetchCallback<com.ua.zenvenix.activitytype.ActivityType>?) = null
            override fun loadDefaultActivityTypes(provider: unnamed.InputStreamProvider?) {}
            override fun refresh() = null
            override fun clearCache() {}
        },
        routeManager,
        SignedInUserManager { null },
        object : FeatureLogger {
            override fun debug(tag: String, message: String) {}
            override fun info(tag: String, message: String) {}
            override fun warn(tag: String, message: String, throwable: Throwable?) {}
            override fun error(tag: String, message: String, throwable: Throwable?) {}
            override fun reportError(tag: String, message: String, throwable: Throwable?) {}
        },
    )

    @Test
    fun bookmarkedRoutesAreFilteredByDistanceAndKeptOnce() = runBlocking {
        // The false flag means kilometres: 1 to 2 km keeps the 1500 m route and drops the 5000 m
        // one, and the second route 1 is removed.
        val page = repository.getFilteredRoutes("bookmarked", DistanceRange(1, 2), false, null)!!
        assertEquals(listOf("1"), page.routes.map { (it as RouteImpl).ref.id })
        // The total count is passed through from the page as 3, not recounted after filtering.
        assertEquals(3, page.totalCount)
        assertEquals(false, page.isEmpty)
        assertEquals(emptyList<Pair<Double, Double>>(), bounds)
    }

    @Test
    fun theUsersRoutesAskTheServerWithTheBoundsInMetres() = runBlocking {
        // With the imperial flag, 0 to 3 miles is sent as 0.1 to 4829.0 m, because a zero minimum
        // becomes 0.1 and 4828.032 rounds up.
        val page = repository.getFilteredRoutes("my", DistanceRange(0, 3), true, null)!!
        assertEquals(listOf(0.1 to 4829.0), bounds)
        // The routes from the fetched list are returned as is. The repository does not filter the
        // 3000 m route again.
        assertEquals(listOf("9"), page.routes.map { (it as RouteImpl).ref.id })
    }
}

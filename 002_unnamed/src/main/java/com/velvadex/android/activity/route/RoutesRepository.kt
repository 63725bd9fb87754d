package com.velvadex.android.activity.route

import com.ua.zenvenix.EntityList
import com.ua.zenvenix.EntityListRef
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.activitytype.ActivityTypeRef
import com.ua.zenvenix.internal.Link
import com.ua.zenvenix.route.Route
import com.ua.zenvenix.route.RouteBookmarkListRef
import com.ua.zenvenix.route.RouteList
import com.ua.zenvenix.route.RouteListRef
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ActivityTypeManager
import unnamed.RouteManager

/**
 * The routes lists' web calls: a page of the user's routes within a distance range (metres), a page of the routes
 * they bookmarked, and an activity type.
 */
class RoutesRepository @Inject constructor(
    private val routeManager: RouteManager,
    private val activityTypeManager: ActivityTypeManager
) {

    suspend fun fetchUserRoutes(minDistance: Double, maxDistance: Double, nextPage: EntityListRef<Route>?): EntityList<Route>? =
        withContext(Dispatchers.IO) { routeManager.fetchRoutes(nextPage as? RouteListRef, minDistance, maxDistance) }

    /** The bookmarks' page as a page of routes; its next page is the bookmarks' next page. */
    suspend fun fetchBookmarkedRoutes(nextPage: EntityListRef<Route>?): EntityList<Route>? = withContext(Dispatchers.IO) {
        val page = routeManager.fetchBookmarkedRoutes(nextPage?.let { RouteBookmarkListRef(it.href) })
        page?.let {
            BookmarkedRouteList(it.totalCount).apply {
                it.routes.forEach { route -> add(route) }
                it.listRef?.let { ref -> setLink("next", Link(ref.href)) }
            }
        }
    }

    suspend fun fetchActivityType(activityTypeId: String): ActivityType? =
        withContext(Dispatchers.IO) { activityTypeManager.getActivityType(ActivityTypeRef(activityTypeId, null)) }

    private class BookmarkedRouteList(private val total: Int) : RouteList() {
        override fun getTotalCount(): Int = total
    }
}

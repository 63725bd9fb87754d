package unnamed

import com.pelritor.routes.data.RoutesRepositoryImpl
import com.ua.zenvenix.route.RouteBookmark
import com.ua.zenvenix.route.RouteBookmarkListRef
import com.ua.zenvenix.route.RouteRef
import com.ua.zenvenix.route.bookmark.RouteBookmarkImpl

/**
 * Finds the bookmark whose route id matches routeRef by paging through the current user's bookmark
 * lists.
 */
class RouteBookmarkFinder(
	val routeRef: RouteRef,
	val repository: RoutesRepositoryImpl
) {

	/**
	 * Returns null when the route has no id, when any page fails to load, or when no page holds a
	 * bookmark for the route.
	 */
	suspend fun find(): RouteBookmark? {
		val routeId = routeRef.id ?: return null

		var bookmarkListRef: RouteBookmarkListRef? = RouteBookmarkListRef(
			RouteBookmarkListRef.RouteBookmarkBuilder().apply {
				setParam("user", repository.userManager.currentUser.id)
				getParam("user")
			},
			0
		)

		// Walk the paged bookmark lists until the bookmark for this route turns up
		while (bookmarkListRef != null) {
			// A failed fetch ends the search with null rather than throwing.
			val bookmarkList = bookmarkListRef.runCatching { repository.routeManager.fetchRouteBookmarkList(this) }.getOrNull()
				?: return null

			val bookmarkWithMatchingRouteId = bookmarkList.all.firstOrNull {
				(it as RouteBookmarkImpl?)?.route?.id == routeId
			}

			if (bookmarkWithMatchingRouteId != null) {
				return bookmarkWithMatchingRouteId
			}
			// A next page that is not a RouteBookmarkListRef ends the loop.
			bookmarkListRef = bookmarkList.nextPage as? RouteBookmarkListRef
		}

		return null
	}

}

package unnamed

import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.route.Route
import com.ua.zenvenix.route.RouteBookmark
import com.ua.zenvenix.route.RouteBookmarkListRef
import com.ua.zenvenix.route.bookmark.RouteBookmarkImpl

/**
 * Finds the bookmark whose route id matches routeRef by paging through the current user's bookmark
 * lists.
 */
class RouteBookmarkFinder(
	val routeRef: EntityRef<Route>,
	val routeManager: RouteManager
) {

	/**
	 * Returns null when the route has no id, when any page fails to load, or when no page holds a
	 * bookmark for the route.
	 */
	fun find(): RouteBookmark? {
		val routeId = routeRef.id ?: return null

		// No list ref asks for the current user's first page of bookmarks.
		var bookmarkListRef: RouteBookmarkListRef? = null
		var first = true

		// Walk the paged bookmark lists until the bookmark for this route turns up
		while (first || bookmarkListRef != null) {
			first = false
			// A failed fetch ends the search with null rather than throwing.
			val bookmarkList = runCatching { routeManager.fetchBookmarks(bookmarkListRef) }.getOrNull()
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

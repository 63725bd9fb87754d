package unnamed

import com.ua.zenvenix.route.Route
import com.ua.zenvenix.route.RouteBookmarkListRef

/**
 * One page of the user's bookmarked routes: the routes, the next page's reference (null on the
 * last page) and the bookmark total.
 */
data class BookmarkedRoutesPage(
    val routes: List<Route>,
    val listRef: RouteBookmarkListRef?,
    val totalCount: Int
)

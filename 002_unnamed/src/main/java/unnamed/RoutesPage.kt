package unnamed

import com.ua.zenvenix.EntityListRef
import com.ua.zenvenix.route.Route

/**
 * Holds one page of routes plus the reference used to request the next page.
 */
data class RoutesPage(
    val routes: List<Route>,
    val nextPageRef: EntityListRef<*>?,
    val totalCount: Int,
    val isEmpty: Boolean
) {
    /** A page with a next-page reference has more routes after it. */
    val hasMore: Boolean get() = nextPageRef != null
}

package unnamed

import com.ua.zenvenix.EntityListRef

/**
 * Holds one page of routes plus the reference used to request the next page.
 */
data class RoutesPage(
    val routes: ArrayList<*>,
    val nextPageRef: EntityListRef<*>?,
    val totalCount: Int,
    val isEmpty: Boolean
)

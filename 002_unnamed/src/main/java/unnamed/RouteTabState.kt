package unnamed

import com.ua.zenvenix.route.Route

/**
 * One tab of the routes list: its routes so far and what is loading.
 */
data class RouteTabState(
    val routes: List<Route> = emptyList(),
    val isLoading: Boolean = false,
    val isLoaded: Boolean = false,
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val endReached: Boolean = false,
    val error: String? = null,
)

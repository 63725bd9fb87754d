/*
 * Routes list state: the selected tab defaults to "my", and each tab keeps its own state.
 */
package unnamed

data class RoutesListState(
    val selectedTab: String = "my",
    val filter: RouteFilter = RouteFilter(),
    val hasOverride: Boolean = false,
    val myTab: RouteTabState = RouteTabState(),
    val bookmarkedTab: RouteTabState = RouteTabState(),
)

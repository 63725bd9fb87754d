package unnamed

/**
 * Data class; equality covers every field, including both tabs.
 */
data class RoutesListState(
    val selectedTab: String,
    val filter: RouteFilter,
    val isFiltered: Boolean,
    val myTab: RouteTab,
    val bookmarkedTab: RouteTab,
)

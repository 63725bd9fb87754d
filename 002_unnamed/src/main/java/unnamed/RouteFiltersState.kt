/*
 * Distance bounds plus the filter options offered with them.
 */
package unnamed

data class RouteFiltersState(
    val minDistance: Int,
    val maxDistance: Int,
    val availableFilters: List<Any>,
)

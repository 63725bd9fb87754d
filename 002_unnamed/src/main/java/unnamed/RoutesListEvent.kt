package unnamed

/**
 * What the routes list screen tells its view model.
 */
sealed interface RoutesListEvent

data class ScreenStarted(val startTab: String) : RoutesListEvent

data class TabSelected(val tab: String) : RoutesListEvent

object RefreshRequested : RoutesListEvent

object NextPageRequested : RoutesListEvent

data class FilterApplied(val filter: RouteFilter) : RoutesListEvent

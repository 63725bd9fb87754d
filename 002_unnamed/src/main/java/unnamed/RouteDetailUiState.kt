package unnamed

import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.route.Route

/**
 * One route's detail: the route (a cached preview until the full route replaces it), its activity type, whether the
 * user bookmarked it, and what the screen was opened for. [isBusy] is set while a load or action runs; [notFound]
 * once the route could not be loaded.
 */
data class RouteDetailUiState(
    val route: Route? = null,
    val activityType: ActivityType? = null,
    val error: String? = null,
    val isBookmarked: Boolean = false,
    val isBusy: Boolean = false,
    val notFound: Boolean = false,
    val launchMode: RouteMode = RouteMode.HOME,
    val showRecord: Boolean = true,
) {
    /** A workout being edited picks its route here instead of recording it. */
    val isSelectionMode: Boolean get() = launchMode == RouteMode.WORKOUT_EDIT
}

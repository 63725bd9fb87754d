package unnamed

/**
 * The record screen's destinations, handled by the RecordNavigationController.
 */
sealed interface RecordNavigationDestination : NavigationDestination

/**
 * The record screen, with the route and the activity type (by id) to record with, if any.
 */
data class RecordDestination(val routeId: String? = null, val activityTypeId: String? = null) : RecordNavigationDestination

package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/** The route (and its activity type) picked on the route detail screen for the workout being edited; either id may be null. */
data class RouteSelection(val routeId: String?, val activityTypeId: String?)

/** Where the route detail view model posts a picked route; the routes screen collects [results] and hands it back. */
class RouteSelectionHandler {
    val results = MutableSharedFlow<RouteSelection>(0, 1, BufferOverflow.SUSPEND)
}

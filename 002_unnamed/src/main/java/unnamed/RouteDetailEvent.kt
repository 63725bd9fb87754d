package unnamed

import com.ua.zenvenix.route.Route

/**
 * What the route detail screen tells its view model, and what the view model hands back to the screen.
 */
interface RouteDetailEvent

object StartNavigation : RouteDetailEvent

object ExportRoute : RouteDetailEvent

object PrimaryAction : RouteDetailEvent

/** The route is to be recorded: the screen hands it back for the recording. */
data class RecordWorkoutEvent(val route: Route?) : RouteDetailEvent

/** The route is to be shared out of the app. */
data class RouteExport(val route: Route) : RouteDetailEvent

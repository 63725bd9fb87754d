package unnamed

/**
 * Event to load a route; toString uses the short name Load.
 */
data class LoadEvent(val routeId: String, val launchMode: LaunchMode, val showRecord: Boolean) : RouteEvent() {
    override fun toString(): String = "Load(routeId=$routeId, launchMode=$launchMode, showRecord=$showRecord)"
}

/*
 * Route detail event asking to load a route in a given mode, with a flag for showing the record.
 */
package unnamed

data class LoadEvent(val routeId: String, val launchMode: RouteMode, val showRecord: Boolean) : RouteDetailEvent {
    /**
     * Prints as Load rather than the class name.
     */
    override fun toString(): String = "Load(routeId=$routeId, launchMode=$launchMode, showRecord=$showRecord)"
}

/*
 * Route detail naming one route by id, printed as OpenRouteDetail(routeId=...).
 */
package unnamed

data class OpenRoute(val routeId: String) : RouteDetail() {
    override fun toString(): String = "OpenRouteDetail(routeId=$routeId)"
}

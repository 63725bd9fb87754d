/*
 * Holds a route path together with a list of markers of any type.
 */
package unnamed

data class MapRouteRenderSpec(val path: RoutePath, val markers: List<Any?>)

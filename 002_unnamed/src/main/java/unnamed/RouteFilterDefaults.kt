package unnamed

/**
 * The filters that the route filters screen offers before the user picks any.
 */
object RouteFilterDefaults {
    val routeTypes: List<Any> = emptyList()
}

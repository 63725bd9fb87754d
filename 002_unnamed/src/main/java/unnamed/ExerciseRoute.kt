/*
 * Holds route points; construction fails when two points share a timestamp, whatever order they
 * are given in.
 */
package unnamed

data class ExerciseRoute(val route: List<ExerciseRoutePoint>) {
    init {
        route.sortedWith { first, second -> first.timestamp.compareTo(second.timestamp) }.apply {
            for (x in 0 until lastIndex) {
                require(this[x].timestamp.isBefore(this[x + 1].timestamp))
            }
        }
    }
}

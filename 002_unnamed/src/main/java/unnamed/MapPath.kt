package unnamed

/**
 * The points of a map path in drawing order; an empty path draws nothing.
 */
data class MapPath(val points: List<PathPoint>)

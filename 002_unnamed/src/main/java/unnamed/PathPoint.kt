package unnamed

/**
 * One point of a drawn map path, in the map's plane coordinates.
 */
data class PathPoint(val x: Double, val y: Double)

package unnamed

/** A route point on a map snapshot, as fractions (0..1) of its width and height. */
data class MapPoint(val x: Float, val y: Float)

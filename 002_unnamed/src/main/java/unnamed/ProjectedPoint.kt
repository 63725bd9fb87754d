package unnamed

/** A point projected onto the card's canvas, in pixels. */
data class ProjectedPoint(val x: Float, val y: Float)

package unnamed

/** A recorded or planned position of a workout's track. */
data class TrackPoint(val latitude: Double, val longitude: Double)

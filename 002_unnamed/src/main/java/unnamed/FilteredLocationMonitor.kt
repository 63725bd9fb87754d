/*
 * Turns each studio data event that has a latitude and longitude into an Android Location and
 * passes it to the emitter together with the previous one. Other event types, and events missing
 * either coordinate, are dropped without touching state. Missing accuracy, end time or bearing
 * become zero. reset clears the chain, so the next emitted location has no predecessor.
 */
package unnamed

import android.location.Location

class FilteredLocationMonitor(
    private val locationDataEmitter: LocationDataEmitter
) : Monitor() {
    override val name: String = "FilteredLocationMonitor"

    private var prevLoc: Location? = null
    /**
     * Starts at -1 so the pre-increment gives ids 0, 1, 2…, which name each location's provider,
     * e.g. "…location-filtered-0".
     */
    private var count = -1

    override suspend fun filterAndEmit(dataEvent: DataEvent) {
        if (dataEvent !is StudioEvent) return

        val latitude = dataEvent.getDataValueByType(SensorType.LOCATION, FieldName.LATITUDE)?.getFloat64Value() ?: return
        val longitude = dataEvent.getDataValueByType(SensorType.LOCATION, FieldName.LONGITUDE)?.getFloat64Value() ?: return
        val horizontalAccuracy = dataEvent.getDataValueByType(SensorType.LOCATION, FieldName.HORIZONTAL_ACCURACY)?.getFloatValue() ?: 0f
        val timestamp = dataEvent.getDataValueByField(GaitCoachingField.END_TIME, CoachingType.INTERVAL)?.getLongValue() ?: 0L
        val bearing = dataEvent.getDataValueByField(GaitCoachingField.BEARING, CoachingType.STUDIO_LOCATION)?.getFloatValue() ?: 0f

        val id = ++count
        val location = Location("com.ua.filter.location-filtered-$id").apply {
            time = timestamp
            this.latitude = latitude
            this.longitude = longitude
            accuracy = horizontalAccuracy
            this.bearing = bearing
        }
        // Pairs the previous location with this one, which is null on the first call after
        // construction or reset.
        locationDataEmitter.emitRouteLocation(prevLoc, location)
        prevLoc = location
    }

    override suspend fun reset() {
        prevLoc = null
        count = -1
    }
}

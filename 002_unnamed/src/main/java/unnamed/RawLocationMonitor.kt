/*
 * Turns the location data point of a StudioEvent into an android Location and passes it to the
 * LocationDataEmitter. Latitude and longitude are required. Accuracy, time and bearing are copied
 * only when present.
 */
package unnamed

import android.location.Location

/**
 * Forwards raw location data points to the [LocationDataEmitter] as a [Location].
 */
class RawLocationMonitor(private val locationDataEmitter: LocationDataEmitter): Monitor() {
    override val name: String
        get() = "RawLocationMonitor"

    /**
     * One Location is created on first use and reused for every event. An optional field missing
     * from an event keeps the value set by an earlier one.
     */
    val location: Location by lazy { Location("com.ua.filter.location-simple") }

    override suspend fun onDataPoint(dataEvent: DataEvent) {
        if (dataEvent !is StudioEvent) return

        val locationDataPoint = dataEvent.getDataPointByType(SensorType.LOCATION) ?: return

        // If latitude or longitude is missing, the event is dropped before the shared Location is
        // changed.
        val latitude = locationDataPoint.getValueForType(FieldName.LATITUDE)?.getFloat64Value() ?: return
        val longitude = locationDataPoint.getValueForType(FieldName.LONGITUDE)?.getFloat64Value() ?: return
        location.latitude = latitude
        location.longitude = longitude

        locationDataPoint.getValueForType(FieldName.HORIZONTAL_ACCURACY)?.getFloatValue()?.let {
            location.accuracy = it
        }
        dataEvent.getDataValueByField(GaitCoachingField.END_TIME, StudioDataType.INTERVAL)?.getLongValue()?.let {
            location.time = it
        }
        dataEvent.getDataValueByField(GaitCoachingField.BEARING, StudioDataType.STUDIO_LOCATION)?.getFloatValue()?.let {
            location.bearing = it
        }

        locationDataEmitter.onLocationReceived(location)
    }

    companion object {
        const val VERSION = 0
    }
}

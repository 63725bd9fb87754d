/*
 * Publishes the location from each data event as a RawLocationEvent, reusing one lazily created
 * Location for every post. A location data point with both latitude and longitude is required.
 * Accuracy, time and bearing are only overwritten when present, so any that are missing keep their
 * values from an earlier event.
 */
package com.velvadex.android.studio.location

import android.location.Location
import com.velvadex.android.event.EventBus
import com.velvadex.android.event.type.RawLocationEvent
import io.uacf.datapoint.base.generated.DataType
import io.uacf.datapoint.base.generated.Field
import io.uacf.studio.Monitor
import io.uacf.studio.datapoint.base.StudioDataType
import io.uacf.studio.datapoint.base.StudioField
import io.uacf.studio.events.DataEvent
import io.uacf.studio.events.EventInterface
import javax.inject.Inject

class RawLocationMonitor @Inject constructor() : Monitor() {


    // ** Injections ** //

    @Inject
    lateinit var eventBus: EventBus


    // ** Members ** //

    private val location: Location by lazy {
        // Every posted event refers to this one object, which later calls change in place.
        Location("com.ua.filter.location-simple")
    }

    // ** Overrides ** //

    override fun onMonitor(input: EventInterface) {
        if (input !is DataEvent) return

        // Nothing is posted when the location data point, latitude or longitude is missing.
        val dataPoint = input.getDataPoint(DataType.LOCATION) ?: return
        val lat = dataPoint.getValue(Field.LATITUDE)?.float64Value ?: return
        val lng = dataPoint.getValue(Field.LONGITUDE)?.float64Value ?: return
        location.latitude = lat
        location.longitude = lng
        dataPoint.getValue(Field.HORIZONTAL_ACCURACY)?.floatValue?.let {
            location.accuracy = it
        }
        // the interval end time is used as the location time
        input.getDataValue(StudioField.END_TIME, StudioDataType.INTERVAL)?.longValue?.let {
            location.time = it
        }
        input.getDataValue(StudioField.BEARING, StudioDataType.STUDIO_LOCATION)?.floatValue?.let {
            location.bearing = it
        }
        eventBus.post(RawLocationEvent(location))
    }

}

/*
 * Turns each data event that carries latitude and longitude into a new Android Location and posts
 * it on the event bus as a RouteLocationEvent, paired with the previous location. Accuracy,
 * interval end time and bearing fall back to zero when absent. The new location is then kept in
 * prevLoc for the next call. onReset clears the counter and the previous point, so pairing starts
 * over.
 */
package com.velvadex.android.studio.location

import android.location.Location
import com.velvadex.android.event.EventBus
import com.velvadex.android.event.type.RouteLocationEvent
import io.uacf.datapoint.base.generated.DataType
import io.uacf.datapoint.base.generated.Field
import io.uacf.studio.Monitor
import io.uacf.studio.datapoint.base.StudioDataType
import io.uacf.studio.datapoint.base.StudioField
import io.uacf.studio.events.DataEvent
import io.uacf.studio.events.EventInterface
import javax.inject.Inject

class FilteredLocationMonitor @Inject constructor() : Monitor() {

    // ** Injections ** //

    @Inject
    lateinit var eventBus: EventBus

    // ** Members ** //

    /**
     * Location of previous point.
     */
    private var prevLoc: Location? = null


    /**
     * A counter appended to the provider name of each filtered location.
     */
    private var count: Int = -1


    // ** Override Methods ** //

    override fun onMonitor(input: EventInterface) {
        if (input is DataEvent) {
            val lat = input.getDataValue(Field.LATITUDE, DataType.LOCATION)?.float64Value
            // An event without latitude or longitude is ignored completely and does not advance
            // count.
            lat?.let {
                val lng = input.getDataValue(Field.LONGITUDE, DataType.LOCATION)?.float64Value
                lng?.let {
                    val accuracy: Float = input.getDataValue(Field.HORIZONTAL_ACCURACY, DataType.LOCATION)?.floatValue ?: 0f
                    val timestamp: Long = input.getDataValue(StudioField.END_TIME, StudioDataType.INTERVAL)?.longValue ?: 0L
                    val bearing: Float = input.getDataValue(StudioField.BEARING, StudioDataType.STUDIO_LOCATION)?.floatValue ?: 0f
                    // The pre-increment makes the first location after a reset end in 0 (count
                    // goes from -1 to 0), and the next one end in 1.
                    val loc = Location("com.ua.filter.location-filtered-${++count}")
                    loc.time = timestamp
                    loc.latitude = lat
                    loc.longitude = lng
                    loc.accuracy = accuracy
                    loc.bearing = bearing
                    // The first event after construction or onReset is posted with a null previous
                    // location.
                    eventBus.post(RouteLocationEvent(prevLoc, loc))
                    prevLoc = loc
                }
            }
        }
    }

    override fun onReset() {
        // This is -1 so that the next ++count yields 0.
        count = -1
        prevLoc = null
    }

}

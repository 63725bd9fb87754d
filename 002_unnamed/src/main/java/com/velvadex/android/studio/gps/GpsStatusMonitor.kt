/*
 * Turns each incoming data event into a GPS status post on the event bus. It reads fix, enabled
 * and fix-duration values from a GPS status data point. When the input is also an aggregate event,
 * it reads the average horizontal accuracy and its grade. All values go into one shared
 * GpsStatusEvent, and eventBus must be injected before onMonitor runs.
 */
package com.velvadex.android.studio.gps

import com.velvadex.android.event.EventBus
import com.velvadex.android.event.type.GpsStatusEvent
import com.velvadex.android.sensor.gps.LocationAccuracyGrade

import io.uacf.datapoint.base.generated.DataType
import io.uacf.datapoint.base.generated.Field
import io.uacf.studio.Monitor
import io.uacf.studio.datapoint.base.StudioDataType
import io.uacf.studio.datapoint.base.StudioField
import io.uacf.studio.events.AggregateEvent
import io.uacf.studio.events.AggregationFunction
import io.uacf.studio.events.DataEvent
import io.uacf.studio.events.EventInterface

import javax.inject.Inject

/**
 * Keeps track of the GPS status from [GpsStatusMonitor.onMonitor]
 * Usually will be posting a [GpsStatusEvent]
 */
class GpsStatusMonitor @Inject constructor() : Monitor() {

    @Inject
    lateinit var eventBus: EventBus

    /**
     * Created once and reused, so fields absent from an input keep their earlier values in every
     * later post.
     */
    private val event: GpsStatusEvent by lazy { GpsStatusEvent() }

    override fun onMonitor(input: EventInterface) {

        (input as? DataEvent)?.let { dataEvent ->

            dataEvent.getDataPoint(StudioDataType.GPS_STATUS)?.let { gpsStatusDataPoint ->
                gpsStatusDataPoint.getValue(StudioField.GPS_FIXED)?.booleanValue?.let { gpsFixed -> event.isGpsFix = gpsFixed }
                gpsStatusDataPoint.getValue(StudioField.GPS_ENABLED)?.booleanValue?.let { gpsEnabled -> event.setGpsEnabled(gpsEnabled) }
                // A positive duration overrides the fix flag read above: 2500 sets the fix to
                // true, 12000 sets it to false, and 0 leaves it unchanged.
                gpsStatusDataPoint.getValue(StudioField.GPS_FIXED_DURATION)?.floatValue?.let {
                    if (it > 0)
                        event.isGpsFix = it < 10000L
                }
            }

            (input as? AggregateEvent)?.let { aggregateEvent ->
                aggregateEvent.getDataValue(Field.HORIZONTAL_ACCURACY, DataType.LOCATION, AggregationFunction.AVG)?.floatValue?.let {
                    // Accuracy and grade are updated together from the same average, so they
                    // always match.
                    event.accuracy = it
                    event.grade = LocationAccuracyGrade.gradeForAccuracy(it)
                }
            }

            // Posted for every data event, even one with no GPS status or accuracy data, which
            // then re-sends the previous state.
            eventBus.post(event)
        }
    }
}

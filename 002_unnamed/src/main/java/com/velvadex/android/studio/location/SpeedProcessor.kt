package com.velvadex.android.studio.location

import io.uacf.datapoint.base.generated.DataType
import io.uacf.datapoint.base.generated.Field
import io.uacf.datapoint.generated.Speed
import io.uacf.studio.Processor
import io.uacf.studio.datapoint.base.StudioDataType
import io.uacf.studio.datapoint.base.StudioField
import io.uacf.studio.events.DataEvent
import io.uacf.studio.events.EventInterface

/**
 * Calculates speed per interval given distance travelled.
 */
class SpeedProcessor(studioId: String) : Processor() {

    init {
        this.studioId = studioId
    }

    override fun onInput(input: EventInterface) {
        (input as? DataEvent)?.run {
            val distanceDelta = getDataValue(Field.DISTANCE, DataType.DISTANCE)?.floatValue ?: return
            val startTime = getDataValue(StudioField.START_TIME, StudioDataType.INTERVAL)?.longValue ?: return
            val endTime = getDataValue(StudioField.END_TIME, StudioDataType.INTERVAL)?.longValue ?: return
            // Milliseconds are truncated to whole seconds; e.g. 2500 ms becomes 2 s, so 10 m gives
            // 5 m/s rather than 4.
            val intervalDuration = (endTime - startTime) / 1000

            // Intervals shorter than one second give speed 0 instead of dividing by zero.
            val speed = if (intervalDuration > 0) distanceDelta / intervalDuration else 0f

            // The cast repeats the safe cast above; the new event derives from the input data
            // event.
            processCallback(DataEvent(
                    sourceEvent = input as DataEvent,
                    dataType = DataType.SPEED,
                    data = Speed().apply { this.speed = speed }
            ))
        }
    }
}

package com.velvadex.android.studio.location

import io.uacf.datapoint.generated.Speed
import unnamed.CoachingType
import unnamed.DataEvent
import unnamed.FieldName
import unnamed.GaitCoachingField
import unnamed.SensorType
import unnamed.StudioEvent
import unnamed.TrackerBase

/**
 * Calculates speed per interval given distance travelled.
 */
class SpeedProcessor(studioId: String) : TrackerBase() {

    init {
        this.id = studioId
    }

    override suspend fun process(input: DataEvent) {
        (input as? StudioEvent)?.run {
            val distanceDelta = getDataValueByType(SensorType.DISTANCE, FieldName.DISTANCE)?.getFloatValue() ?: return
            val startTime = getDataValueByField(GaitCoachingField.START_TIME, CoachingType.INTERVAL)?.getLongValue() ?: return
            val endTime = getDataValueByField(GaitCoachingField.END_TIME, CoachingType.INTERVAL)?.getLongValue() ?: return
            // Milliseconds are truncated to whole seconds; e.g. 2500 ms becomes 2 s, so 10 m gives
            // 5 m/s rather than 4.
            val intervalDuration = (endTime - startTime) / 1000

            // Intervals shorter than one second give speed 0 instead of dividing by zero.
            val speed = if (intervalDuration > 0) distanceDelta / intervalDuration else 0f

            // The cast repeats the safe cast above; the new event derives from the input data
            // event.
            emit(StudioEvent(
                    input as StudioEvent,
                    SensorType.SPEED,
                    Speed().apply { setSpeed(speed) }
            ))
        }
    }
}

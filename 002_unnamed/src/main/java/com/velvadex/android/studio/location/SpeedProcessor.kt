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
            // Milliseconds are converted to fractional seconds; e.g. 2500 ms becomes 2.5 s, so 10 m
            // gives 4 m/s.
            val intervalDuration = (endTime - startTime) / 1000f

            // Intervals of zero or negative length give speed 0 instead of dividing by zero.
            val speed = if (intervalDuration > 0) distanceDelta / intervalDuration else 0f

            // The new event derives from the input data event.
            emit(StudioEvent(
                    input,
                    SensorType.SPEED,
                    Speed().apply { setSpeed(speed) }
            ))
        }
    }
}

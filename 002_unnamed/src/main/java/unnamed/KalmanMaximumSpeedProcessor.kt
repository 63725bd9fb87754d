/*
 * Filters speed events against a plausible maximum that is chosen once per reset, from whether the
 * coordinator reports a biking activity. Readings under the cap are re-emitted as copies. Readings
 * at or over the cap are replaced by a rebuilt event. It carries the interval, bearing and
 * horizontal accuracy, the last valid speed, and a distance of whole elapsed seconds times that
 * speed. lastTimeStamp, taken from each emitted event's interval end time, marks where the next
 * gap starts.
 */
package unnamed

import io.uacf.datapoint.generated.Distance
import io.uacf.datapoint.generated.Speed
import io.uacf.studio.datapoint.location.StudioLocation

/**
 * Passes speed readings below the plausible maximum through unchanged. When a reading
 * reaches that maximum, an estimate built from the last valid speed is emitted instead:
 *
 * Distance = last_valid_speed (m/s) * time_since_last_sample (s)
 */
class KalmanMaximumSpeedProcessor(
        private val studioCoordinator: StudioLocationCoordinator,
        studioId: String
) : TrackerBase() {
    /**
     * Interval end time in milliseconds; the gap is divided by 1000 into seconds.
     */
    private var lastTimeStamp: Long? = null
    private var lastValidSpeed: Double? = null
    private var maxSpeed: Double? = null

    init {
        id = studioId
    }

    override fun reset() {
        lastValidSpeed = null
        lastTimeStamp = null
        maxSpeed = null
    }

    override suspend fun process(dataEvent: DataEvent) {
        val kp = dataEvent as? StudioEvent ?: return

        val speed = kp.getDataValueByType(
                SensorType.SPEED,
                FieldName.SPEED
        )?.getFloatValue()?.toDouble() ?: return

        // The cap is fixed by the first event after reset, so a change of activity type takes
        // effect only after reset.
        maxSpeed = maxSpeed ?: if (!studioCoordinator.isBikingActivity) {
            13.4112
        } else {
            22.352
        }

        val mp: StudioEvent

        // Strict comparison: a reading equal to the cap counts as implausible.
        if (speed < maxSpeed!!) {
            lastValidSpeed = speed
            mp = StudioEvent(kp)
        } else if (lastValidSpeed == null || lastTimeStamp == null) {
            // With no earlier valid speed or time to build from, nothing is emitted; only the end
            // time is kept, when present.
            lastTimeStamp = kp.getDataValueByField(GaitCoachingField.END_TIME, CoachingType.INTERVAL)?.getLongValue() ?: return
            return
        } else {
            val tp = DataPointMap()
            kp.getDataPointByKey(CoachingType.INTERVAL)?.let {
                tp.putByKey(CoachingType.INTERVAL, it)
            }

            kp.getDataPointByType(SensorType.LOCATION)?.let {
                val targetLocationPoint = StudioLocation()

                // Heading
                it.getValueForField(GaitCoachingField.BEARING)?.getFloatValue()?.also {
                    // The bearing is written only if the new location returns a value holder for
                    // that field; otherwise it is left out.
                    targetLocationPoint.getValueForField(GaitCoachingField.BEARING)
                            ?.setFloatValue(it)
                }

                // Horizontal Accuracy
                it.getValueForType(FieldName.HORIZONTAL_ACCURACY)?.also { accuracy ->
                    accuracy.getFloatValue()?.also {
                        // The accuracy is copied only when it holds a float, and the same value
                        // object goes into the new location.
                        targetLocationPoint.putValue(FieldName.HORIZONTAL_ACCURACY.id, accuracy)
                    }
                }
                tp.putByKey(CoachingType.STUDIO_LOCATION, targetLocationPoint)
            }

            val distance = Distance()
            val endTime = kp.getDataValueByField(
                    GaitCoachingField.END_TIME,
                    CoachingType.INTERVAL
            )?.getLongValue()

            // Integer division truncates. Example: end 12500 and last 10000 give 2 seconds; at a
            // last valid speed of 3.0 the distance is 6.0. A missing end time gives 0.
            val timeSinceLastValue = if (endTime == null || lastTimeStamp == null) {
                0
            } else {
                (endTime - lastTimeStamp!!) / 1000
            }

            distance.setDistance(timeSinceLastValue.toFloat() * (lastValidSpeed?.toFloat() ?: 1f))

            tp.putByType(SensorType.DISTANCE, distance)

            lastValidSpeed?.also {
                val speedPoint = Speed()
                speedPoint.setSpeed(it.toFloat())
                tp.putByType(SensorType.SPEED, speedPoint)
            }

            // Keeps the input's sources and timestamp but carries only the rebuilt map.
            mp = StudioEvent(kp.getSources()?.toMutableList(), kp.getTimestamp(), tp)
        }

        emit(mp)

        (kp.getDataValueByField(GaitCoachingField.END_TIME, CoachingType.INTERVAL))?.also {
            it.getLongValue()?.also {
                lastTimeStamp = it
            }
        }
    }
}

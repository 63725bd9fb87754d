/*
 * Turns a studio event that carries both stride cadence and speed into a new studio event. The new
 * event keeps the same sources and timestamp, repeats both values and adds a form-coaching flag
 * for whether cadence lies within MIN_CADENCE to MAX_CADENCE. Other event kinds, and events
 * missing either value, emit nothing.
 */
package unnamed

import io.uacf.datapoint.generated.Speed
import io.uacf.datapoint.generated.StrideCadence
import io.uacf.studio.datapoint.base.FormCoaching

class CadenceFormCoachingProcessor(studioId: String) : BaseModel() {

    init {
        setStudioId(studioId)
    }

    override suspend fun applyFormCoaching(event: DataEvent) {
        // only handle studio events
        if (event !is StudioEvent2) return

        // parse out our cadence and speed data
        val cadence =
            event.getDataValueByType(SensorType.STRIDE_CADENCE, FieldName.CADENCE)?.floatValue ?: return
        val speed =
            event.getDataValueByType(SensorType.SPEED, FieldName.SPEED)?.floatValue ?: return

        // The range is closed at both ends, so a cadence of 72.0 or 110.0 counts as in range and
        // 71.9 does not.
        val inRange = cadence.toDouble() in MIN_CADENCE..MAX_CADENCE
        // A fresh event is emitted rather than the input being changed, so the coaching flag
        // travels with copies of its inputs.
        emitEvent(
            StudioEvent2(
                event.sources,
                event.timestamp,
                DataPointMap().apply {
                    putByType(SensorType.SPEED, Speed().apply { setSpeed(speed) })
                    putByType(SensorType.STRIDE_CADENCE, StrideCadence().apply { setCadence(cadence) })
                    putByKey(CoachingType.FORM_COACHING, FormCoaching(isInRange = inRange))
                }
            )
        )
    }

    companion object {
        val MIN_CADENCE = 72.0
        val MAX_CADENCE = 110.0
    }
}

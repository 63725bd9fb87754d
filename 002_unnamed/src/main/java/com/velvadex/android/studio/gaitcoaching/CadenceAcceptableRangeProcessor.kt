/*
 * Flags each studio event as eligible for form coaching when its cadence lies within a fixed
 * range. It emits speed and cadence unchanged, together with a FormCoaching point holding that
 * flag. Events without both cadence and speed produce no output. The range check is delegated to
 * the base class's isWithinSpecifiedRange, using the minValue and maxValue supplied here.
 */
package com.velvadex.android.studio.gaitcoaching

import androidx.annotation.VisibleForTesting

import com.velvadex.android.studio.util.AcceptableRangeProcessor

import io.uacf.datapoint.generated.Speed
import io.uacf.datapoint.generated.StrideCadence
import io.uacf.studio.datapoint.base.FormCoaching
import unnamed.CoachingType
import unnamed.DataEvent
import unnamed.DataPointMap
import unnamed.FieldName
import unnamed.SensorType
import unnamed.StudioEvent

class CadenceAcceptableRangeProcessor(studioId: String) : AcceptableRangeProcessor() {
    init {
        this.id = studioId
    }

    /**
     * The bounds come from the overridden minValue and maxValue, so editing the companion
     * constants changes eligibility; a cadence of 90 lies between 72 and 110.
     */
    private fun isCoachingEligible(cadence: Double): Boolean {
        return super.isWithinSpecifiedRange(cadence, minValue, maxValue)
    }

    override val maxValue: Double
        get() = CadenceAcceptableRangeProcessor.MAX_CADENCE

    override val minValue: Double
        get() = CadenceAcceptableRangeProcessor.MIN_CADENCE

    override suspend fun process(input: DataEvent) {
        val inputDataEvent = input as? StudioEvent ?: return
        val cadence = inputDataEvent.getDataValueByType(SensorType.STRIDE_CADENCE, FieldName.CADENCE)?.getFloatValue() ?: return
        val speed = inputDataEvent.getDataValueByType(SensorType.SPEED, FieldName.SPEED)?.getFloatValue() ?: return

        val isCoachingEligible = isCoachingEligible(cadence.toDouble())

        val sources = inputDataEvent.getSources()?.toMutableList()
        val timestamp = input.getTimestamp()
        val dataPoints = DataPointMap().apply {
            putByType(SensorType.SPEED, Speed().apply {
                setSpeed(speed)
            })
            putByType(SensorType.STRIDE_CADENCE, StrideCadence().apply {
                setCadence(cadence)
            })
            // The flag is stored under the FORM_COACHING key rather than by sensor type, next to
            // the copied speed and cadence points.
            putByKey(CoachingType.FORM_COACHING, FormCoaching(coachingTimeEligible = isCoachingEligible))
        }
        val outputDataEvent = StudioEvent(sources, timestamp, dataPoints)

        emit(outputDataEvent)
    }

    override val key: FieldName
        get() = FieldName.CADENCE

    /**
     * Bounds of the eligible cadence range, readable from tests through internal visibility.
     */
    companion object {
        @VisibleForTesting
        internal val MAX_CADENCE = 110.0
        @VisibleForTesting
        internal val MIN_CADENCE = 72.0
    }

}

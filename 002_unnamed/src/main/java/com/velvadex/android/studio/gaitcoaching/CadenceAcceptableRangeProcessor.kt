package com.velvadex.android.studio.gaitcoaching

import androidx.annotation.VisibleForTesting

import com.velvadex.android.studio.util.AcceptableRangeProcessor

import io.uacf.datapoint.base.generated.DataType
import io.uacf.datapoint.base.generated.Field
import io.uacf.datapoint.generated.Speed
import io.uacf.datapoint.generated.StrideCadence
import io.uacf.studio.DataPointMap
import io.uacf.studio.datapoint.base.FormCoaching
import io.uacf.studio.datapoint.base.StudioDataType
import io.uacf.studio.events.DataEvent
import io.uacf.studio.events.EventInterface

/**
 * Passes speed and cadence through unchanged and adds a form coaching flag saying whether cadence
 * lies within MIN_CADENCE to MAX_CADENCE.
 */
class CadenceAcceptableRangeProcessor(studioId: String) : AcceptableRangeProcessor() {
    init {
        this.studioId = studioId
    }

    private fun isCoachingEligible(cadence: Double): Boolean {
        // Range check is delegated to the base class, so whether the bounds are inclusive is
        // decided there.
        return super.isWithinSpecifiedRange(cadence, minValue, maxValue)
    }

    override fun getMaxValue(): Double {
        return CadenceAcceptableRangeProcessor.MAX_CADENCE
    }

    override fun getMinValue(): Double {
        return CadenceAcceptableRangeProcessor.MIN_CADENCE
    }

    override fun onInput(input: EventInterface) {
        val inputDataEvent = input as? DataEvent ?: return
        val cadence = inputDataEvent.getDataValue(Field.CADENCE, DataType.STRIDE_CADENCE)?.floatValue ?: return
        // Speed is required only so it can be re-emitted. An event without speed produces no
        // output, even with a valid cadence.
        val speed = inputDataEvent.getDataValue(Field.SPEED, DataType.SPEED)?.floatValue ?: return

        val isCoachingEligible = isCoachingEligible(cadence.toDouble())

        val sources = inputDataEvent.sources
        val timestamp = input.timestamp()
        val dataPoints = DataPointMap().apply {
            put(DataType.SPEED, Speed().apply {
                setSpeed(speed)
            })
            put(DataType.STRIDE_CADENCE, StrideCadence().apply {
                setCadence(cadence)
            })
            put(StudioDataType.FORM_COACHING, FormCoaching().apply {
                setCoachingEligible(isCoachingEligible)
            })
        }
        val outputDataEvent = DataEvent(sources, timestamp, dataPoints)

        processCallback(outputDataEvent)
    }

    /**
     * Cadence is the field this range check applies to.
     */
    override fun getKey(): Field {
        return Field.CADENCE
    }

    companion object {
        @VisibleForTesting
        internal val MAX_CADENCE = 110.0
        @VisibleForTesting
        internal val MIN_CADENCE = 72.0
    }

}

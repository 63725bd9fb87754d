package com.velvadex.android.studio.gaitcoaching

import androidx.annotation.VisibleForTesting
import com.velvadex.android.studio.util.TimeDeltaProcessor
import io.uacf.studio.DataPointMap
import io.uacf.studio.datapoint.base.FormCoaching
import io.uacf.studio.datapoint.base.StudioDataType
import io.uacf.studio.datapoint.base.StudioField
import io.uacf.studio.events.DataEvent
import io.uacf.studio.events.EventInterface

/**
 * Enriches an input stream of cadence deltas with time information.  This simplifies listeners
 * which otherwise need to calculate the time delta themselves.
 */
class CadenceTimeDeltaProcessor(studioId: String) : TimeDeltaProcessor() {
    init {
        this.studioId = studioId
    }

    /**
     * The base class reads this field to decide eligibility; the enriched event carries the time
     * delta that base computed.
     */
    override fun getEligibilityKey(): StudioField {
        return StudioField.COACHING_TIME_ELIGIBLE
    }

    override fun generateEvent(
            input: EventInterface,
            timeDelta: Long
    ): EventInterface? {
        // Non-data events produce no output; a missing summary or buffer-full flag also drops the
        // event, but a missing cadence delta passes through as null.
        return (input as? DataEvent)?.let { dataEvent ->
            val text = dataEvent.getDataValue(StudioField.CADENCE_SUMMARY, StudioDataType.FORM_COACHING)?.stringValue
                    ?: return null
            val isListFull = dataEvent.getDataValue(StudioField.CADENCE_BUFFER_FULL, StudioDataType.FORM_COACHING)?.booleanValue
                    ?: return null
            val cadenceDelta = dataEvent.getDataValue(StudioField.CADENCE_DELTA, StudioDataType.FORM_COACHING)?.float64Value
            dataEvent.let {
                // A fresh event is built so only the form coaching point is forwarded, with the
                // input's sources and timestamp.
                DataEvent(
                        sources = it.sources,
                        timestamp = input.timestamp(),
                        dataPoints = DataPointMap().apply {
                            this[StudioDataType.FORM_COACHING] =
                                    FormCoaching(
                                            timeDelta = timeDelta,
                                            cadenceSummary = text,
                                            isMedianListFull = isListFull,
                                            cadenceDelta = cadenceDelta
                                    )
                        }
                )
            }
        }
    }

    @VisibleForTesting
    override fun onInput(input: EventInterface) {
        super.onInput(input)
    }
}

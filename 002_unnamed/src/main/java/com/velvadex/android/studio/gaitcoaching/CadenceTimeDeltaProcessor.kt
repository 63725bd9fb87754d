/*
 * Turns each cadence input event into a form-coaching event that also carries the time delta
 * handed to generateEvent. The cadence summary and the buffer-full flag are required and the
 * cadence delta is optional. The new event keeps the input's sources and timestamp.
 */
package com.velvadex.android.studio.gaitcoaching

import androidx.annotation.VisibleForTesting
import com.velvadex.android.studio.util.TimeDeltaProcessor
import io.uacf.studio.datapoint.base.FormCoaching
import unnamed.CoachingType
import unnamed.DataEvent
import unnamed.DataPointMap
import unnamed.GaitCoachingField
import unnamed.StudioEvent

/**
 * Enriches an input stream of cadence deltas with time information.  This simplifies listeners
 * which otherwise need to calculate the time delta themselves.
 */
class CadenceTimeDeltaProcessor(studioId: String) : TimeDeltaProcessor() {
    init {
        this.id = studioId
    }

    override val eligibilityKey: GaitCoachingField
        get() = GaitCoachingField.COACHING_TIME_ELIGIBLE

    override fun generateEvent(
            input: DataEvent,
            timeDelta: Long
    ): DataEvent? {
        // Inputs that are not a StudioEvent, or that lack the cadence summary or the buffer-full
        // flag, give null instead of an event.
        return (input as? StudioEvent)?.let { dataEvent ->
            val text = dataEvent.getDataValueByField(GaitCoachingField.CADENCE_SUMMARY, CoachingType.FORM_COACHING)?.getStringValue()
                    ?: return null
            val isListFull = dataEvent.getDataValueByField(GaitCoachingField.CADENCE_BUFFER_FULL, CoachingType.FORM_COACHING)?.getBooleanValue()
                    ?: return null
            // A missing cadence delta does not stop the event, unlike the two fields above; null
            // is passed into FormCoaching.
            val cadenceDelta = dataEvent.getDataValueByField(GaitCoachingField.CADENCE_DELTA, CoachingType.FORM_COACHING)?.getFloat64Value()
            dataEvent.let {
                StudioEvent(
                        sources = it.getSources()?.toMutableList(),
                        timestamp = input.getTimestamp(),
                        data = DataPointMap().apply {
                            // The new map holds only the FORM_COACHING entry, so no other data
                            // points from the input are copied over.
                            putByKey(CoachingType.FORM_COACHING,
                                    FormCoaching(
                                            timeDelta = timeDelta,
                                            cadenceSummary = text,
                                            cadenceBufferFull = isListFull,
                                            cadenceDelta = cadenceDelta
                                    ))
                        }
                )
            }
        }
    }

    /**
     * Passes the input unchanged to the base implementation; the override only adds the testing
     * annotation.
     */
    @VisibleForTesting
    override suspend fun process(input: DataEvent) {
        super.process(input)
    }
}

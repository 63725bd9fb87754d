/*
 * Turns a studio data point event into a form-coaching event. updateState only hands the event to
 * the inherited eligibility update. findSessionAt reads a cadence trend type, a buffer-full flag
 * and an optional cadence delta from the incoming event. From these it builds a fresh event that
 * holds just one FormCoaching point and keeps the source metadata and timestamp. getDataKeys
 * reports COACHING_TIME_ELIGIBLE as the field this processor keys on.
 */
package unnamed

import io.uacf.studio.datapoint.base.DataValue
import io.uacf.studio.datapoint.base.FormCoaching

class FormCoachingProcessor(studioId: String) : CoachingEligibility<GaitCoachingField, Double>() {
    init {
        // The constructor parameter is not a property, so it is copied into the inherited studioId
        // here.
        this.studioId = studioId
    }

    override suspend fun updateState(dataPointEvent: DataPointEvent) {
        // No state is kept in this class. Every event goes straight to the inherited
        // updateEligibility.
        updateEligibility(dataPointEvent)
    }

    override fun findSessionAt(dataPointEvent: DataPointEvent, timestamp: Long): StudioDataPointEvent? {
        // Events of any other type end the lookup and give null.
        val event: StudioDataPointEvent? = dataPointEvent as? StudioDataPointEvent
        if (event != null) {
            // The trend type and the buffer-full flag are both required. If either value, or the
            // string or boolean inside it, is missing, the method returns null.
            val summaryValue: DataValue? = event.getTypedDataValue(GaitCoachingField.CADENCE_SUMMARY, CoachingType.FORM_COACHING)
            if (summaryValue != null) {
                val trendType: String? = summaryValue.getStringValue()
                if (trendType != null) {
                    val bufferFullValue: DataValue? = event.getTypedDataValue(GaitCoachingField.CADENCE_BUFFER_FULL, CoachingType.FORM_COACHING)
                    if (bufferFullValue != null) {
                        val bufferFull: Boolean? = bufferFullValue.getBooleanValue()
                        if (bufferFull != null) {
                            val deltaValue: DataValue? = event.getTypedDataValue(GaitCoachingField.CADENCE_DELTA, CoachingType.FORM_COACHING)
                            // The delta is optional. A missing value reaches FormCoaching as a
                            // null deltaAftPlantRatio.
                            val delta: Double? = deltaValue?.getDoubleValue()
                            val metadataSources = event.getMetadataSources()
                            val eventTimestamp = event.getTimestamp()
                            val coachingPointMap = DataPointMap()
                            coachingPointMap.put(
                                CoachingType.FORM_COACHING,
                                FormCoaching(
                                    duration = timestamp,
                                    deltaCadenceTrendType = trendType,
                                    cadenceBufferFull = bufferFull,
                                    deltaAftPlantRatio = delta
                                )
                            )
                            return StudioDataPointEvent(
                                metadataSources = metadataSources,
                                timestamp = eventTimestamp,
                                coachingPointMap = coachingPointMap
                            )
                        }
                    }
                }
            }
        }

        return null
    }

    /**
     * The same fixed key is returned on every call.
     */
    override fun getDataKeys(): GaitCoachingField {
        return GaitCoachingField.COACHING_TIME_ELIGIBLE
    }
}

/*
 * Builds a form-coaching data point from optional gait metrics. The base DataPoint is created with
 * the FORM_COACHING type, and then the init block copies each supplied argument into the DataValue
 * that getValueForField returns for its GaitCoachingField. Durations go through the long setter,
 * cadences, speed and percentage through the double setter, states and the message id through the
 * string setter, and the count and resource id through the int setter.
 */
package io.uacf.studio.datapoint.base

import unnamed.StudioDataType
import unnamed.GaitCoachingField

class FormCoaching(timeDelta: Long? = null,
                   minCadence: Double? = null,
                   maxCadence: Double? = null,
                   targetCadence: Double? = null,
                   cadenceSummary: String? = null,
                   currentState: String? = null,
                   totalTimeForState: Long? = null,
                   previousState: String? = null,
                   messageId: String? = null,
                   messageResourceId: Int? = null,
                   coachingTimeEligible: Boolean? = null,
                   cadenceBufferFull: Boolean? = null,
                   medianSpeed: Double? = null,
                   medianCadence: Double? = null,
                   cadenceDelta: Double? = null,
                   currentOutOfRangeCount: Int? = null,
                   percentInRange: Double? = null) : DataPoint(
        studioDataType = StudioDataType.FORM_COACHING) {

    /**
     * A null argument skips its field, leaving whatever the base class put there, and a null slot
     * from getValueForField skips the write silently; if the slot's type differs from the setter,
     * only a debug log results and the value is still stored.
     */
    init {
        timeDelta?.let { getValueForField(GaitCoachingField.TIME_DELTA)?.setLongValue(it) }
        minCadence?.let { getValueForField(GaitCoachingField.MIN_CADENCE)?.setFloat64Value(it) }
        maxCadence?.let { getValueForField(GaitCoachingField.MAX_CADENCE)?.setFloat64Value(it) }
        targetCadence?.let { getValueForField(GaitCoachingField.TARGET_CADENCE)?.setFloat64Value(it) }
        cadenceSummary?.let { getValueForField(GaitCoachingField.CADENCE_SUMMARY)?.setString(it) }
        currentState?.let { getValueForField(GaitCoachingField.CURRENT_STATE)?.setString(it) }
        totalTimeForState?.let { getValueForField(GaitCoachingField.TOTAL_TIME_FOR_STATE)?.setLongValue(it) }
        previousState?.let { getValueForField(GaitCoachingField.PREVIOUS_STATE)?.setString(it) }
        messageId?.let { getValueForField(GaitCoachingField.GAIT_COACHING_MESSAGE_ID)?.setString(it) }
        messageResourceId?.let { getValueForField(GaitCoachingField.GAIT_COACHING_MESSAGE_RESOURCE_ID)?.setIntValue(it) }
        coachingTimeEligible?.let { getValueForField(GaitCoachingField.COACHING_TIME_ELIGIBLE)?.setBooleanValue(it) }
        cadenceBufferFull?.let { getValueForField(GaitCoachingField.CADENCE_BUFFER_FULL)?.setBooleanValue(it) }
        medianSpeed?.let { getValueForField(GaitCoachingField.MEDIAN_SPEED)?.setFloat64Value(it) }
        medianCadence?.let { getValueForField(GaitCoachingField.MEDIAN_CADENCE)?.setFloat64Value(it) }
        cadenceDelta?.let { getValueForField(GaitCoachingField.CADENCE_DELTA)?.setFloat64Value(it) }
        currentOutOfRangeCount?.let { getValueForField(GaitCoachingField.CURRENT_OUT_OF_RANGE_COUNT)?.setIntValue(it) }
        percentInRange?.let { getValueForField(GaitCoachingField.PERCENT_IN_RANGE)?.setFloat64Value(it) }
    }
}

/*
 * Records one disconnection event as a data point. The constructor sets the counter named by the
 * disconnect reason to 1 and leaves the other counters untouched.
 */
package io.uacf.studio.datapoint.atlas

import io.uacf.studio.datapoint.base.DataPoint
import unnamed.StudioDataType
import unnamed.GaitCoachingField

class AtlasDisconnect : DataPoint {
    @Suppress("unused")
    constructor(): super(studioDataType = StudioDataType.ATLAS_DISCONNECT)

    constructor(disconnectType: GaitCoachingField) : this() {
        // Each branch writes only if ATLAS_DISCONNECT prefilled that field, because the ?. call
        // skips a missing slot.
        when (disconnectType) {
            GaitCoachingField.OUT_OF_RANGE_DISCONNECTIONS ->
                getValueForField(GaitCoachingField.OUT_OF_RANGE_DISCONNECTIONS)?.setIntValue(1)
            GaitCoachingField.DEVICE_ASLEEP_DISCONNECTIONS ->
                getValueForField(GaitCoachingField.DEVICE_ASLEEP_DISCONNECTIONS)?.setIntValue(1)
            GaitCoachingField.CONNECTION_ATTEMPT_FAILURE_DISCONNECTIONS ->
                getValueForField(GaitCoachingField.CONNECTION_ATTEMPT_FAILURE_DISCONNECTIONS)?.setIntValue(1)
            GaitCoachingField.UNKNOWN_REASON_DISCONNECTIONS ->
                getValueForField(GaitCoachingField.UNKNOWN_REASON_DISCONNECTIONS)?.setIntValue(1)
            GaitCoachingField.CONNECTION_LIMIT_DISCONNECTIONS ->
                getValueForField(GaitCoachingField.CONNECTION_LIMIT_DISCONNECTIONS)?.setIntValue(1)
            else -> { }
        }
    }
}

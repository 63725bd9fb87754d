/*
 * Builds a GPS status data point. Each wider constructor fills more fields: enabled, then fixed
 * duration, then the fixed flag. Durations are stored as floats, so large Long values lose their
 * lowest digits.
 */
package io.uacf.studio.datapoint.location

import io.uacf.studio.datapoint.base.DataPoint
import unnamed.StudioDataType
import unnamed.GaitCoachingField

class GPSStatus() : DataPoint(studioDataType = StudioDataType.GPS_STATUS) {
    constructor(gpsEnabled: Boolean) : this() {
        // The safe call skips any field the base data point has no value for.
        getValueForField(GaitCoachingField.GPS_ENABLED)?.setBooleanValue(gpsEnabled)
    }

    constructor(gpsEnabled: Boolean, gpsFixedDuration: Long) : this() {
        getValueForField(GaitCoachingField.GPS_ENABLED)?.setBooleanValue(gpsEnabled)
        getValueForField(GaitCoachingField.GPS_FIXED_DURATION)?.setFloatValue(gpsFixedDuration.toFloat())
    }

    constructor(gpsEnabled: Boolean, gpsFixed: Boolean, gpsFixedDuration: Long) : this() {
        getValueForField(GaitCoachingField.GPS_ENABLED)?.setBooleanValue(gpsEnabled)
        getValueForField(GaitCoachingField.GPS_FIXED)?.setBooleanValue(gpsFixed)
        getValueForField(GaitCoachingField.GPS_FIXED_DURATION)?.setFloatValue(gpsFixedDuration.toFloat())
    }
}

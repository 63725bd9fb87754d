package io.uacf.studio.datapoint.sensor

import io.uacf.studio.datapoint.base.DataPoint
import unnamed.CoachingType
import unnamed.GaitCoachingField

/**
 * The three axes are written independently; a missing field skips that axis without failing.
 */
class Acceleration : DataPoint(coachingType = CoachingType.ACCELEROMETER) {
    constructor(xAxis: Float, yAxis: Float, zAxis: Float) : this() {
        getValueForField(GaitCoachingField.X_AXIS)?.floatValue = xAxis
        getValueForField(GaitCoachingField.Y_AXIS)?.floatValue = yAxis
        getValueForField(GaitCoachingField.Z_AXIS)?.floatValue = zAxis
    }
}

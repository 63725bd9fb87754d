/*
 * Builds an accelerometer data point with one float per axis; the no-argument constructor leaves
 * every axis unset.
 */
package io.uacf.studio.datapoint.sensor

import io.uacf.studio.datapoint.base.DataPoint
import unnamed.StudioDataType
import unnamed.GaitCoachingField

class Acceleration() : DataPoint(studioDataType = StudioDataType.ACCELEROMETER) {
    constructor(xAxis: Float, yAxis: Float, zAxis: Float) : this() {
        getValueForField(GaitCoachingField.X_AXIS)?.setFloatValue(xAxis)
        getValueForField(GaitCoachingField.Y_AXIS)?.setFloatValue(yAxis)
        getValueForField(GaitCoachingField.Z_AXIS)?.setFloatValue(zAxis)
    }
}

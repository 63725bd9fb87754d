/*
 * Creates an INTERVAL data point; the two-argument form writes start and end times into their long
 * slots, skipping any slot that is null.
 */
package io.uacf.studio.datapoint.base

import unnamed.StudioDataType
import unnamed.GaitCoachingField

class Interval : DataPoint {
    constructor() : super(studioDataType = StudioDataType.INTERVAL)

    constructor(startTime: Long, endTime: Long) : this() {
        getValueForField(GaitCoachingField.START_TIME)?.setLongValue(startTime)
        getValueForField(GaitCoachingField.END_TIME)?.setLongValue(endTime)
    }
}

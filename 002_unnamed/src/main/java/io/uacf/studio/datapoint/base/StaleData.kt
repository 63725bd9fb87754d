/*
 * Creates a STALE_DATA data point, optionally writing the time delta into its long slot when that
 * slot exists.
 */
package io.uacf.studio.datapoint.base

import unnamed.StudioDataType
import unnamed.GaitCoachingField

class StaleData : DataPoint {

    constructor() : super(studioDataType = StudioDataType.STALE_DATA)

    constructor(timeDelta: Long) : this() {
        getValueForField(GaitCoachingField.STALE_TIME_DELTA)?.setLongValue(timeDelta)
    }
}

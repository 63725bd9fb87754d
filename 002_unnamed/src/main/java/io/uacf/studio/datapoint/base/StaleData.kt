package io.uacf.studio.datapoint.base

import unnamed.CoachingType2
import unnamed.GaitCoachingField

class StaleData : DataPoint {

    constructor() : super(studioDataType = CoachingType2.STALE_DATA)

    /**
     * The delta is skipped silently if the stale-data field is absent.
     */
    constructor(timeDelta: Long) : this() {
        getValueForField(GaitCoachingField.STALE_TIME_DELTA)?.setLongValue(timeDelta)
    }
}

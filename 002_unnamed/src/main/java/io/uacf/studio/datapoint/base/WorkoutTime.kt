/*
 * Creates a WORKOUT_TIME data point; the four-argument form writes start, total, paused and active
 * times into their long slots, skipping any slot that getValueForField returns as null. The values
 * are stored as given, without checking how they relate to each other.
 */
package io.uacf.studio.datapoint.base

import unnamed.StudioDataType
import unnamed.GaitCoachingField

class WorkoutTime : DataPoint {
    constructor() : super(studioDataType = StudioDataType.WORKOUT_TIME)

    constructor(startTime: Long, totalTime: Long, pausedTime: Long, activeTime: Long) : this() {
        getValueForField(GaitCoachingField.WORKOUT_START_TIME)?.setLongValue(startTime)
        getValueForField(GaitCoachingField.WORKOUT_TOTAL_TIME)?.setLongValue(totalTime)
        getValueForField(GaitCoachingField.WORKOUT_PAUSED_TIME)?.setLongValue(pausedTime)
        getValueForField(GaitCoachingField.WORKOUT_ACTIVE_TIME)?.setLongValue(activeTime)
    }

}

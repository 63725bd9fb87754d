/*
 * Event carrying a replaceable Workout, reporting a fixed name through getEventName.
 */
package com.velvadex.android.event.type

import com.ua.zenvenix.workout.Workout

private const val EVENT_NAME = "WorkoutUpdatedEvent"

class WorkoutUpdatedEvent(var workout: Workout) : AbstractEvent() {

    override fun getEventName(): String = EVENT_NAME
}

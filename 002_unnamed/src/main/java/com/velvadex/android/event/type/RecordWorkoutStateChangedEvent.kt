package com.velvadex.android.event.type

/**
 * Carries only the paused flag; a false value means recording is active or resumed, not stopped.
 */
class RecordWorkoutStateChangedEvent(
    /**
     * Returns true if the workout is paused.
     */
    val isPaused: Boolean
) : AbstractEvent() {

    override fun getEventName(): String = "RecordWorkoutStateChangedEvent"

}

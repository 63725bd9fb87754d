/*
 * Sends each input to the processing callback while the record timer reports a workout being
 * recorded, and otherwise sends a FilterEvent wrapping it, so every input produces exactly one
 * callback.
 */
package com.velvadex.android.studio.system

import androidx.annotation.VisibleForTesting
import com.velvadex.android.record.RecordTimer
import io.uacf.studio.Processor
import io.uacf.studio.events.EventInterface
import io.uacf.studio.events.FilterEvent
import java.util.UUID

/**
 * This filter forwards events only while a workout is being recorded
 */
class LifecycleIsRecordingFilter(
        @field:VisibleForTesting
        var recordTimer: RecordTimer,
        studioId: String) : Processor() {

    init {
        // A random UUID suffix gives each instance a distinct id even when the studioId is the
        // same.
        this.studioId = "$studioId-${UUID.randomUUID()}"
    }

    override fun onInput(input: EventInterface) {
        if (recordTimer.isRecordingWorkout()) {
            // Forward
            processCallback(input)
        } else {
            // Filter
            processCallback(FilterEvent(input))
        }
    }
}

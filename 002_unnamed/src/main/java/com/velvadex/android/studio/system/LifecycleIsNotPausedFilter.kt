package com.velvadex.android.studio.system

import com.velvadex.android.record.RecordTimer
import io.uacf.studio.Processor
import io.uacf.studio.events.EventInterface
import io.uacf.studio.events.FilterEvent
import java.util.UUID

/**
 * This filter drops events while the record timer is paused
 */
class LifecycleIsNotPausedFilter(private val recordTimer: RecordTimer, studioId: String) : Processor() {
    init {
        this.studioId = "$studioId-${UUID.randomUUID()}"
    }

    override fun onInput(input: EventInterface) {
        // Checked on every event, so resuming the timer lets the next event through without a
        // reset.
        if (recordTimer.isPaused) {
            // Filter
            processCallback(FilterEvent(input))
        } else {
            // Forward
            processCallback(input)
        }
    }
}

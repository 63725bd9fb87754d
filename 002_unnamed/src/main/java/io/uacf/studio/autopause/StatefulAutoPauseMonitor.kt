package io.uacf.studio.autopause

import unnamed.EventProcessor
import unnamed.StudioEvent

/**
 * Auto-pause that keeps its own state: it pauses once the value of [getPrimaryFieldName] in the
 * point [getSecondaryFieldName] has stayed at or below [getThreshold] for [getTimeoutMs], and
 * resumes once it has stayed above it as long. Events without the value change nothing.
 */
abstract class StatefulAutoPauseMonitor : EventProcessor() {

    abstract fun getPrimaryFieldName(): String
    abstract fun getSecondaryFieldName(): String
    abstract fun getThreshold(): Float
    abstract fun getTimeoutMs(): Long
    abstract fun onPause()
    abstract fun onResume()

    private var isPaused = false
    private var isBelow: Boolean? = null
    private var sinceTimestamp = 0L

    override suspend fun process(event: StudioEvent) {
        val value = event.getDataValueByName(getPrimaryFieldName(), getSecondaryFieldName())?.numericValue?.toFloat() ?: return
        val below = value <= getThreshold()
        // The time on one side of the threshold counts from the first event on that side.
        if (below != isBelow) {
            isBelow = below
            sinceTimestamp = event.getTimestamp()
        }
        if (below == isPaused || event.getTimestamp() - sinceTimestamp < getTimeoutMs()) {
            return
        }
        isPaused = below
        if (below) {
            onPause()
        } else {
            onResume()
        }
    }
}

/*
 * Decides auto-pause and auto-resume by counting consecutive readings at or below, or above, a
 * subclass-supplied threshold; subclasses pick the field and data type and perform the pause and
 * resume.
 */
package com.velvadex.android.studio.system

import io.uacf.studio.Monitor
import io.uacf.studio.events.DataEvent
import io.uacf.studio.events.EventInterface

/**
 * Counts are compared with >, so six consecutive readings are needed.
 */
private const val EVENT_PAUSE_THRESHOLD = 5f

abstract class AutoPauseMonitor() : Monitor() {

    abstract fun field(): String
    abstract fun dataType(): String
    abstract fun isAutoPaused(): Boolean
    abstract fun onAutoPause()
    abstract fun onAutoResume()

    abstract fun eventThresholdValue(): Float

    private var validForPauseCount = 0
    private var validForResumeCount = 0
        override fun onMonitor(input: EventInterface) {

            if(input is DataEvent) {
                // Events lacking the value yield null and leave both counts unchanged.
                val distance = input.getDataValue(field(), dataType())?.numberValue?.toFloat()

                distance?.let {
                    if (distance <= eventThresholdValue()) {
                        validForPauseCount++;
                        validForResumeCount = 0
                    } else if (distance > eventThresholdValue()) {
                        validForPauseCount = 0
                        validForResumeCount++
                    }

                    // With threshold 0.5, six readings of 0.2 bring validForPauseCount to 6 and
                    // pause; if already paused, the reset below clears it instead.
                    if(validForPauseCount > EVENT_PAUSE_THRESHOLD && !isAutoPaused()) {
                        onAutoPause()
                        validForPauseCount = 0
                    } else if(validForResumeCount > EVENT_PAUSE_THRESHOLD && isAutoPaused()) {
                        onAutoResume()
                        validForResumeCount = 0
                    }

                    // Resetting either count past the limit stops it growing while the state
                    // already matches.
                    if(validForResumeCount > EVENT_PAUSE_THRESHOLD) {
                        validForResumeCount = 0
                    }

                    if(validForPauseCount > EVENT_PAUSE_THRESHOLD) {
                        validForPauseCount = 0
                    }
                }

            }
        }
    }

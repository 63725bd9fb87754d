/*
 * Emits subclass-built events from the time since the previous event, gated by a two-state
 * eligibility machine. Only StudioEvents carrying an eligibility boolean count, and each of them
 * updates lastTimestamp. reset returns the state to INVALID.
 */
package com.velvadex.android.studio.util

import androidx.annotation.VisibleForTesting
import unnamed.CoachingType
import unnamed.DataEvent
import unnamed.GaitCoachingField
import unnamed.StudioEvent
import unnamed.TrackerBase

abstract class TimeDeltaProcessor : TrackerBase() {
    @VisibleForTesting
    enum class EligibilityState {
        INVALID,
        VALID;

        fun shouldSwitchStates(withEligibleTime: Boolean): Boolean {
            return when (this) {
                INVALID -> withEligibleTime
                VALID -> !withEligibleTime
            }
        }

        fun switchStates(): EligibilityState {
            return when (this) {
                INVALID -> VALID
                VALID -> INVALID
            }
        }

        fun shouldProcessEvent(): Boolean {
            return this == VALID
        }
    }

    @VisibleForTesting
    var lastTimestamp: Long = 0
    protected abstract val eligibilityKey: GaitCoachingField
    protected abstract fun generateEvent(input: DataEvent, timeDelta: Long): DataEvent?
    @VisibleForTesting
    var eligibilityState = EligibilityState.INVALID

    override suspend fun process(input: DataEvent) {
        if (input !is StudioEvent) {
            return
        }

        val timestamp = input.getTimestamp()
        // Events without an eligibility value are ignored
        val currentEligibility = input.getDataValueByField(eligibilityKey, CoachingType.FORM_COACHING)?.getBooleanValue()
                ?: return
        val stringValue = input.getDataValueByField(GaitCoachingField.CURRENT_STATE, CoachingType.FORM_COACHING)?.getStringValue()
                ?: "warm_up"
        // A missing current state is treated as warm_up, so such an event is eligible even when
        // its eligibility flag is false.
        val eventIsEligible = currentEligibility || stringValue == "warm_up"
        if (eventIsEligible && eligibilityState.shouldProcessEvent()) {
            // The delta runs from the last counted event, eligible or not, e.g. timestamps 5000
            // then 6200 give 1200; a null result emits nothing.
            val event = generateEvent(input, timestamp - lastTimestamp)
            event?.also { emit(it) }
        }
        lastTimestamp = timestamp

        // The switch happens after emission, so the first eligible event only moves INVALID to
        // VALID, and an ineligible event moves VALID back to INVALID.
        if (eligibilityState.shouldSwitchStates(eventIsEligible)) {
            eligibilityState = eligibilityState.switchStates()
        }
    }

    override fun reset() {
        super.reset()

        eligibilityState = EligibilityState.INVALID
    }
}

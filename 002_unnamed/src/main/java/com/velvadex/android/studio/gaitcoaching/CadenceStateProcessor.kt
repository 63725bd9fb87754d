/*
 * Runs a cadence coaching state machine over form-coaching data events, each carrying a time
 * delta, a cadence summary and an optional cadence delta. Every event adds its delta to the time
 * spent in the current state, and a transition happens when that time passes the state's limit,
 * when cadence leaves range during an in-range wait, or when it returns to range during an
 * out-of-range state. switchToNextState picks the next state and hands out-of-range cases to
 * outOfRangeState and in-range ends of a reevaluation to getInRangeReevaluatedState. Real changes
 * are emitted as a FormCoaching event through processCallback. Elapsed time, out-of-range count
 * and state id are saved after each usable event and loaded again in onStart and onReset.
 */
package com.velvadex.android.studio.gaitcoaching

import com.velvadex.android.studio.storage.StudioFormCoachingStateStorage
import com.velvadex.android.workout.coaching.FormCoachingHelper

import io.uacf.studio.DataPointMap
import io.uacf.studio.Processor
import io.uacf.studio.datapoint.base.FormCoaching
import io.uacf.studio.datapoint.base.StudioDataType
import io.uacf.studio.datapoint.base.StudioField
import io.uacf.studio.events.DataEvent
import io.uacf.studio.events.EventInterface

/**
 * The three mutable fields below are shared by every onInput call, and they are mirrored into the
 * storage object so that coaching can resume after a restart.
 */
class CadenceStateProcessor(private val studioFormCoachingStateStorage: StudioFormCoachingStateStorage, studioId: String) : Processor() {

    /**
     * Milliseconds summed from TIME_DELTA since the last transition. It is set back to 0 on every
     * transition unless a reevaluation resumes the state it interrupted.
     */
    internal var timeElapsedInState: Long = 0

    // Initial warm up lasts 240000 ms
    internal var currentCoachingState: GaitCoachingState = GaitCoachingState.WarmUp(240000L)

    /**
     * Number of out-of-range readings counted toward maxOutOfRangeCount. It is cleared on in-range
     * transitions from in-range states, when a reevaluation period starts from outOfRangeState,
     * and when the limit is reached.
     */
    internal var currentOutOfRangeCount: Int = 0

    /**
     * Ends a reevaluation period whose reading is in range. Coming from an above or below waiting
     * state gives a fresh BackInRangeWaiting. Coming from BackInRangeWaiting returns that same
     * object, so onInput's class check resumes its earlier time. Any other previous state,
     * including null, gives InRangeWaiting.
     */
    private fun getInRangeReevaluatedState(reevaluationState: GaitCoachingState.ReevaluationPeriod): GaitCoachingState =
        when (val previousState = reevaluationState.previousState) {
            is GaitCoachingState.OutOfRangeAboveWaiting -> GaitCoachingState.BackInRangeWaiting(studioFormCoachingStateStorage.backInRangeWaitingTime)
            is GaitCoachingState.OutOfRangeBelowWaiting -> GaitCoachingState.BackInRangeWaiting(studioFormCoachingStateStorage.backInRangeWaitingTime)
            is GaitCoachingState.BackInRangeWaiting -> previousState
            else -> GaitCoachingState.InRangeWaiting(studioFormCoachingStateStorage.inRangeWaitingTime)
        }

    /**
     * Only the two initial and the two waiting out-of-range states count here. An in-range reading
     * in ReevaluationPeriod or TimeLimitExceeded therefore forces no transition and waits for the
     * time limit.
     */
    private fun isCurrentStateOutOfRange(currentGaitCoachingState: GaitCoachingState): Boolean {
        return currentGaitCoachingState is GaitCoachingState.BelowRangeInitial ||
                currentGaitCoachingState is GaitCoachingState.AboveRangeInitial ||
                currentGaitCoachingState is GaitCoachingState.OutOfRangeAboveWaiting ||
                currentGaitCoachingState is GaitCoachingState.OutOfRangeBelowWaiting
    }

    /**
     * Returns with every field unchanged when no state id is stored. Durations are taken again
     * from the storage settings, and a restored ReevaluationPeriod has no previousState, so it
     * later behaves like a reevaluation entered from an in-range state. An id matching no branch
     * leaves currentCoachingState as it was.
     */
    private fun loadCurrentState() {
        studioFormCoachingStateStorage.currentGaitCoachingState ?: return
        timeElapsedInState = studioFormCoachingStateStorage.timeElapsedInState
        currentOutOfRangeCount = studioFormCoachingStateStorage.currentOutOfRangeCount
        when (studioFormCoachingStateStorage.currentGaitCoachingState) {
            IN_RANGE_WAITING -> currentCoachingState =
                GaitCoachingState.InRangeWaiting(studioFormCoachingStateStorage.inRangeWaitingTime)
            // A limit of 0 means the first event with a positive delta exceeds it, so
            // WarmUpComplete and the two initial states last for exactly one more event.
            WARM_UP_COMPLETE -> currentCoachingState = GaitCoachingState.WarmUpComplete(0)
            OUT_OF_RANGE_ABOVE_WAITING -> currentCoachingState =
                GaitCoachingState.OutOfRangeAboveWaiting(studioFormCoachingStateStorage.outOfRangeWaitingTime)
            OUT_OF_RANGE_BELOW_WAITING -> currentCoachingState =
                GaitCoachingState.OutOfRangeBelowWaiting(studioFormCoachingStateStorage.outOfRangeWaitingTime)
            BACK_IN_RANGE_WAITING -> currentCoachingState =
                GaitCoachingState.BackInRangeWaiting(studioFormCoachingStateStorage.backInRangeWaitingTime)
            ABOVE_INITIAL -> currentCoachingState = GaitCoachingState.AboveRangeInitial(0)
            BELOW_INITIAL -> currentCoachingState = GaitCoachingState.BelowRangeInitial(0)
            TIME_LIMIT_EXCEEDED -> currentCoachingState =
                GaitCoachingState.TimeLimitExceeded(studioFormCoachingStateStorage.timeLimitExceededWaitingTime)
            REEVALUATION_PERIOD -> currentCoachingState =
                GaitCoachingState.ReevaluationPeriod(studioFormCoachingStateStorage.reevaluationPeriodWaitingTime)
            WARM_UP -> currentCoachingState =
                GaitCoachingState.WarmUp(studioFormCoachingStateStorage.warmUpWaitingTime)
        }
    }

    /**
     * Works out the next state for an out-of-range reading. Only ABOVE_RANGE counts as above, and
     * every other non-in-range summary is handled as below. The result depends on the previous
     * state and on currentOutOfRangeCount, which is updated as a side effect.
     */
    private fun outOfRangeState(previousState: GaitCoachingState, cadenceSummary: String): GaitCoachingState {
        // Override if it was previous initial state count above and now we count above again, etc
        if (currentOutOfRangeCount == 1 && (previousState is GaitCoachingState.AboveRangeInitial || previousState is GaitCoachingState.BelowRangeInitial)) {
            // The direction follows the previous initial state, not the current reading, and the
            // count stays at 1.
            return if (previousState is GaitCoachingState.AboveRangeInitial) {
                GaitCoachingState.OutOfRangeAboveWaiting(studioFormCoachingStateStorage.outOfRangeWaitingTime)
            } else {
                GaitCoachingState.OutOfRangeBelowWaiting(studioFormCoachingStateStorage.outOfRangeWaitingTime)
            }
        }

        // This check fires once the count reaches the maximum. With a maximum of 3, a count of 3
        // is greater than 2, so the count is cleared and the state becomes TimeLimitExceeded.
        // Because it runs after the initial-state promotion, a count of 1 after an initial state
        // never reaches here.
        if (currentOutOfRangeCount > studioFormCoachingStateStorage.maxOutOfRangeCount - 1) {
            currentOutOfRangeCount = 0
            return GaitCoachingState.TimeLimitExceeded(studioFormCoachingStateStorage.timeLimitExceededWaitingTime)
        }

        var startOverState = false
        var reevaluatedState = false
        // Starts at 1 for the current reading. The branches below add the count carried so far.
        var outOfRangeCount = 1

        if (previousState is GaitCoachingState.OutOfRangeBelowWaiting) {
            // If previously below and now above, startOverState = true
            if (cadenceSummary == FormCoachingHelper.Result.ABOVE_RANGE.name) {
                // A change of direction starts counting again. The count is committed as 1 and an
                // initial state in the new direction is returned.
                startOverState = true
            } else {
                // If previously below and now still below count up, and send below
                // count up
                outOfRangeCount += currentOutOfRangeCount
            }
        } else {
            if (previousState is GaitCoachingState.OutOfRangeAboveWaiting) {
                // If previously above and now below, startOverState = true
                if (cadenceSummary != FormCoachingHelper.Result.ABOVE_RANGE.name) {
                    startOverState = true
                } else {
                    // If previously above and now still above count up, and send above
                    // count up
                    outOfRangeCount += currentOutOfRangeCount
                }
            } else {
                // Out of range again after a short in-range reevaluation. The count was kept when
                // the reevaluation began, and adding count - 1 to 1 leaves it unchanged: a count
                // of 2 stays 2.
                if (previousState is GaitCoachingState.ReevaluationPeriod) {
                    if (previousState.previousState is GaitCoachingState.OutOfRangeBelowWaiting) {
                        // If previously below and everything below currentOutOfRangeCount, total count
                        // , startOverState = true, and send below currentOutOfRangeCount
                        if (cadenceSummary == FormCoachingHelper.Result.ABOVE_RANGE.name) {
                            startOverState = true
                        } else {
                            outOfRangeCount += currentOutOfRangeCount - 1
                        }
                    } else {
                        if (previousState.previousState is GaitCoachingState.OutOfRangeAboveWaiting) {
                            if (cadenceSummary != FormCoachingHelper.Result.ABOVE_RANGE.name) {
                                // If previously above and everything above currentOutOfRangeCount,
                                // total count , startOverState = true, and send above currentOutOfRangeCount
                                startOverState = true
                            } else {
                                outOfRangeCount += currentOutOfRangeCount - 1
                            }
                        } else {
                            // The reevaluation came from an in-range state or was restored without
                            // a previous state. A zero count starts over in the reading's
                            // direction, otherwise the count grows by one.
                            if (currentOutOfRangeCount == 0) {
                                startOverState = true
                            }
                            outOfRangeCount += currentOutOfRangeCount
                        }
                    }
                } else {
                    // The first out-of-range reading after InRangeWaiting, BackInRangeWaiting,
                    // TimeLimitExceeded or an initial state with a count other than 1 goes into a
                    // reevaluation period instead of an out-of-range state. This flag wins over
                    // startOverState further below.
                    if (previousState !is GaitCoachingState.WarmUpComplete) {
                        if (currentOutOfRangeCount == 0) {
                            startOverState = true
                        }
                        outOfRangeCount += currentOutOfRangeCount
                        reevaluatedState = true
                    } else {
                        // if previously in range above and now above, startOverState = true and send
                        // above currentOutOfRangeCount count
                        if (currentOutOfRangeCount == 0) {
                            // Right after warm-up, the first out-of-range reading goes straight to
                            // an initial state in its direction, with a count of 1.
                            startOverState = true
                        }
                        outOfRangeCount += currentOutOfRangeCount
                    }
                }
            }
        }

        // The count is committed before returning. The reevaluation branch then clears it to 0.
        currentOutOfRangeCount = outOfRangeCount
        if (reevaluatedState) {
            currentOutOfRangeCount = 0
            // Stores the interrupted state and the time already spent in it, so that onInput can
            // resume that state if the reevaluation leads back to the same kind.
            return GaitCoachingState.ReevaluationPeriod(
                studioFormCoachingStateStorage.reevaluationPeriodWaitingTime,
                previousState,
                timeElapsedInState
            )
        }
        // Initial states have a limit of 0, so the next event moves on through the count == 1
        // promotion when it is out of range, or to a reevaluation when it is in range.
        if (startOverState) {
            return if (cadenceSummary == FormCoachingHelper.Result.ABOVE_RANGE.name) {
                GaitCoachingState.AboveRangeInitial(0)
            } else {
                GaitCoachingState.BelowRangeInitial(0)
            }
        }

        // Default result: a waiting state in the direction of this reading, with the count already
        // updated.
        return if (cadenceSummary == FormCoachingHelper.Result.ABOVE_RANGE.name) {
            GaitCoachingState.OutOfRangeAboveWaiting(studioFormCoachingStateStorage.outOfRangeWaitingTime)
        } else {
            GaitCoachingState.OutOfRangeBelowWaiting(studioFormCoachingStateStorage.outOfRangeWaitingTime)
        }
    }

    /**
     * Saves only the id, the count and the elapsed time. Durations and a reevaluation's previous
     * state are not saved and are rebuilt in loadCurrentState.
     */
    private fun saveCurrentState() {
        studioFormCoachingStateStorage.timeElapsedInState = timeElapsedInState
        studioFormCoachingStateStorage.currentOutOfRangeCount = currentOutOfRangeCount
        studioFormCoachingStateStorage.currentGaitCoachingState = currentCoachingState.dataTableId()
    }

    /**
     * WarmUp always moves to WarmUpComplete, whatever the reading. Out-of-range readings go to
     * outOfRangeState. In-range readings clear the count, except when leaving an out-of-range
     * state: there the count is restored so that the reevaluation can continue it.
     */
    private fun switchToNextState(previousState: GaitCoachingState, inRange: Boolean, cadenceSummary: String): GaitCoachingState =
        when {
            previousState is GaitCoachingState.WarmUp -> GaitCoachingState.WarmUpComplete(0)
            !inRange -> outOfRangeState(previousState, cadenceSummary)
            else -> {
                val currentOutOfRangeCountTemp = currentOutOfRangeCount
                currentOutOfRangeCount = 0
                when (previousState) {
                    is GaitCoachingState.WarmUp -> GaitCoachingState.InRangeWaiting(studioFormCoachingStateStorage.inRangeWaitingTime)
                    is GaitCoachingState.WarmUpComplete -> GaitCoachingState.InRangeWaiting(studioFormCoachingStateStorage.inRangeWaitingTime)
                    is GaitCoachingState.InRangeWaiting -> GaitCoachingState.InRangeWaiting(studioFormCoachingStateStorage.inRangeWaitingTime)
                    is GaitCoachingState.BelowRangeInitial -> {
                        this.currentOutOfRangeCount = currentOutOfRangeCountTemp
                        // Both callers pass the object held in currentCoachingState as
                        // previousState, so this records the state being left.
                        GaitCoachingState.ReevaluationPeriod(studioFormCoachingStateStorage.reevaluationPeriodWaitingTime, currentCoachingState, timeElapsedInState)
                    }
                    is GaitCoachingState.AboveRangeInitial -> {
                        this.currentOutOfRangeCount = currentOutOfRangeCountTemp
                        GaitCoachingState.ReevaluationPeriod(studioFormCoachingStateStorage.reevaluationPeriodWaitingTime, currentCoachingState, timeElapsedInState)
                    }
                    is GaitCoachingState.OutOfRangeBelowWaiting -> {
                        this.currentOutOfRangeCount = currentOutOfRangeCountTemp
                        GaitCoachingState.ReevaluationPeriod(studioFormCoachingStateStorage.reevaluationPeriodWaitingTime, currentCoachingState, timeElapsedInState)
                    }
                    is GaitCoachingState.OutOfRangeAboveWaiting -> {
                        this.currentOutOfRangeCount = currentOutOfRangeCountTemp
                        GaitCoachingState.ReevaluationPeriod(studioFormCoachingStateStorage.reevaluationPeriodWaitingTime, currentCoachingState, timeElapsedInState)
                    }
                    is GaitCoachingState.ReevaluationPeriod -> getInRangeReevaluatedState(previousState)
                    is GaitCoachingState.BackInRangeWaiting -> GaitCoachingState.InRangeWaiting(studioFormCoachingStateStorage.inRangeWaitingTime)
                    is GaitCoachingState.TimeLimitExceeded -> GaitCoachingState.InRangeWaiting(studioFormCoachingStateStorage.inRangeWaitingTime)
                }
            }
        }

    /**
     * Ignores anything that is not a DataEvent. It also returns without saving when the time delta
     * or the cadence summary is missing, while the cadence delta is optional and only forwarded.
     */
    override fun onInput(input: EventInterface) {
        if (input is DataEvent) {
            val timeDelta = input.getDataValue(StudioField.TIME_DELTA, StudioDataType.FORM_COACHING)?.longValue ?: return
            val cadenceSummary = input.getDataValue(StudioField.CADENCE_SUMMARY, StudioDataType.FORM_COACHING)?.stringValue ?: return
            val cadenceDelta = input.getDataValue(StudioField.CADENCE_DELTA, StudioDataType.FORM_COACHING)?.float64Value
            // Only an exact IN_RANGE summary counts as in range.
            val inRange = cadenceSummary == FormCoachingHelper.Result.IN_RANGE.name

            timeElapsedInState += timeDelta
            val stateTimeLimitInMilliseconds = currentCoachingState.stateTimeLimitInMilliseconds()
            // Strictly greater. With a 60000 ms limit and 1000 ms deltas, the transition happens
            // on the event that brings the elapsed time to 61000.
            val timeLimitExceeded = timeElapsedInState > stateTimeLimitInMilliseconds
            val inRangeWaiting = currentCoachingState is GaitCoachingState.InRangeWaiting || currentCoachingState is GaitCoachingState.BackInRangeWaiting
            // Leaving range during an in-range wait transitions at once, whatever the elapsed
            // time.
            val outOfRange = inRangeWaiting && !inRange
            // Returning to range during an out-of-range state also transitions at once.
            val forceOutOfRange = inRange && isCurrentStateOutOfRange(currentCoachingState)

            if (timeLimitExceeded || outOfRange || forceOutOfRange) {
                val previousState = currentCoachingState
                currentCoachingState = switchToNextState(previousState, inRange, cadenceSummary)
                timeElapsedInState = 0
                // 2 reevaluation states in a row and/or reevaluated into same state
                var stateChange = true
                if (previousState is GaitCoachingState.ReevaluationPeriod) {
                    // States are compared by class, not by object. If the reevaluation lands in
                    // the same kind of state it interrupted, the reevaluation time is counted as
                    // time in that state. For example, 20000 ms before plus a 10000 ms
                    // reevaluation resumes at 30000 ms.
                    if (previousState.previousState != null && previousState.previousState!!::class == currentCoachingState::class) {
                        // our reevaluation is exactly equal to our reentry so let's fix it
                        timeElapsedInState =
                            previousState.previousTime + studioFormCoachingStateStorage.reevaluationPeriodWaitingTime
                        // Check if we exceeded time limit and get the next state
                        if (timeElapsedInState > currentCoachingState.stateTimeLimitInMilliseconds()) {
                            // The resumed state is already over its limit, so it moves on again
                            // using the same reading. This can change the count a second time.
                            currentCoachingState = switchToNextState(currentCoachingState, inRange, cadenceSummary)
                            timeElapsedInState = 0
                        } else {
                            // The state is effectively unchanged after resuming, so no event is
                            // emitted.
                            stateChange = false
                        }
                    }
                }
                if (stateChange) {
                    // previousState is the state held before this event, even when two transitions
                    // happened in a row.
                    processCallback(
                        DataEvent(
                            input.sources,
                            input.timestamp(),
                            DataPointMap().apply {
                                // coachingEndTime is the new state's duration limit in
                                // milliseconds, not a point in time.
                                put(StudioDataType.FORM_COACHING, FormCoaching(
                                    coachingEndTime = currentCoachingState.stateTimeLimitInMilliseconds(),
                                    previousCoachingState = previousState.dataTableId(),
                                    currentCoachingState = currentCoachingState.dataTableId(),
                                    currentOutOfRangeCount = currentOutOfRangeCount,
                                    cadenceDelta = cadenceDelta
                                ))
                            }))
                }
            }
            // Saved after every event that has both required fields, whether or not the state
            // changed.
            saveCurrentState()
        }
    }

    /**
     * Called when the subscriptions for this processor are reset.
     */
    override fun onReset() {
        super.onReset()
        // Storage is reset first, and loading then uses whatever values remain. If no state id
        // remains, the in-memory fields keep their current values.
        studioFormCoachingStateStorage.reset()
        loadCurrentState()
    }

    /**
     * Called when the Processor is started.
     */
    override fun onStart() {
        super.onStart()
        // Restores any saved state before input arrives. Without it, the processor starts in the
        // 240000 ms warm-up.
        loadCurrentState()
    }

    /**
     * Every state carries its own time limit in milliseconds. ReevaluationPeriod also carries the
     * state it interrupted and the time spent in that state.
     */
    sealed class GaitCoachingState {
        class WarmUp(val milliseconds: Long) : GaitCoachingState()
        class WarmUpComplete(val milliseconds: Long) : GaitCoachingState()
        class InRangeWaiting(val milliseconds: Long) : GaitCoachingState()
        class BelowRangeInitial(val milliseconds: Long) : GaitCoachingState()
        class AboveRangeInitial(val milliseconds: Long) : GaitCoachingState()
        class OutOfRangeBelowWaiting(val milliseconds: Long) : GaitCoachingState()
        class OutOfRangeAboveWaiting(val milliseconds: Long) : GaitCoachingState()
        class BackInRangeWaiting(val milliseconds: Long) : GaitCoachingState()
        class TimeLimitExceeded(val milliseconds: Long) : GaitCoachingState()
        class ReevaluationPeriod(val milliseconds: Long, val previousState: GaitCoachingState? = null, val previousTime: Long = 0) : GaitCoachingState()

        /**
         * These ids are persisted and emitted in FormCoaching events, and loadCurrentState maps
         * them back to states.
         */
        fun dataTableId(): String =
            when (this) {
                is WarmUp -> WARM_UP
                is WarmUpComplete -> WARM_UP_COMPLETE
                is InRangeWaiting -> IN_RANGE_WAITING
                is BelowRangeInitial -> BELOW_INITIAL
                is AboveRangeInitial -> ABOVE_INITIAL
                is OutOfRangeBelowWaiting -> OUT_OF_RANGE_BELOW_WAITING
                is OutOfRangeAboveWaiting -> OUT_OF_RANGE_ABOVE_WAITING
                is BackInRangeWaiting -> BACK_IN_RANGE_WAITING
                is TimeLimitExceeded -> TIME_LIMIT_EXCEEDED
                is ReevaluationPeriod -> REEVALUATION_PERIOD
            }

        /**
         * Returns the limit that onInput compares against timeElapsedInState.
         */
        fun stateTimeLimitInMilliseconds(): Long =
            when (this) {
                is WarmUp -> milliseconds
                is WarmUpComplete -> milliseconds
                is InRangeWaiting -> milliseconds
                is BelowRangeInitial -> milliseconds
                is AboveRangeInitial -> milliseconds
                is OutOfRangeBelowWaiting -> milliseconds
                is OutOfRangeAboveWaiting -> milliseconds
                is BackInRangeWaiting -> milliseconds
                is TimeLimitExceeded -> milliseconds
                is ReevaluationPeriod -> milliseconds
            }
    }

    /**
     * Persisted state ids. Renaming one makes states saved under the old id unreadable by
     * loadCurrentState.
     */
    companion object {
        const val WARM_UP = "warm_up"
        const val WARM_UP_COMPLETE = "warm_up_complete"
        const val IN_RANGE_WAITING = "in_range_waiting"
        const val BELOW_INITIAL = "below_initial"
        const val ABOVE_INITIAL = "above_initial"
        const val OUT_OF_RANGE_BELOW_WAITING = "out_of_range_below_waiting"
        const val OUT_OF_RANGE_ABOVE_WAITING = "out_of_range_above_waiting"
        const val BACK_IN_RANGE_WAITING = "back_in_range_waiting"
        const val TIME_LIMIT_EXCEEDED = "time_limit_exceeded"
        const val REEVALUATION_PERIOD = "reevaluation_period"
    }

    init {
        // Sets the studioId inherited from Processor from the constructor argument.
        this.studioId = studioId
    }
}

/*
 * Tracks a form-coaching cadence state across studio events. Each event's time delta is added to
 * the time spent in the current state. A transition through nextState happens when that time
 * passes the state's limit, when cadence leaves range during an in-range wait, or when it returns
 * to range from an initial or out-of-range state. Each transition emits a StudioEvent with a
 * FormCoaching data point, except when a reevaluation resumes its earlier state. Elapsed time,
 * out-of-range count and state name are written to FormCoachingStateStorage after every fully read
 * event, and restoreState reads them back.
 */
package unnamed

import io.uacf.studio.datapoint.base.FormCoaching

class FormCoachingStateMachine(
    private val formCoachingStateStorage: FormCoachingStateStorage,
    studioId: String
) : TrackerBase() {

    /**
     * Milliseconds accumulated since the last transition, compared against
     * currentCoachingState.millis() to decide when the state's limit has passed.
     */
    private var timeElapsedInState = 0L
    /**
     * Counter maintained as a side effect of nextState; it is persisted after every event and sent
     * in every emitted FormCoaching data point.
     */
    private var currentOutOfRangeCount = 0

    init {
        id = studioId
    }

    /**
     * Starts in a warm up of 240_000 ms (four minutes); restoreState replaces this whenever
     * storage holds a state name.
     */
    private var currentCoachingState: CoachingState = CoachingState.WarmUp(240_000L)

    /**
     * These names are what stateName produces, what storage keeps and what restoreState maps back
     * to state objects, so all three must stay in step.
     */
    companion object {
        const val BELOW_INITIAL = "below_initial"
        const val ABOVE_INITIAL = "above_initial"
        const val WARM_UP = "warm_up"
        const val WARM_UP_COMPLETE = "warm_up_complete"
        const val IN_RANGE_WAITING = "in_range_waiting"
        const val OUT_OF_RANGE_BELOW_WAITING = "out_of_range_below_waiting"
        const val OUT_OF_RANGE_ABOVE_WAITING = "out_of_range_above_waiting"
        const val BACK_IN_RANGE_WAITING = "back_in_range_waiting"
        const val TIME_LIMIT_EXCEEDED = "time_limit_exceeded"
        const val REEVALUATION_PERIOD = "reevaluation_period"
    }

    /**
     * Clears storage first so that the following restore reads the cleared values rather than the
     * old ones.
     */
    override fun reset() {
        formCoachingStateStorage.reset()
        restoreState()
    }

    /**
     * Events that are not StudioEvent, or that lack a time delta or cadence summary, are dropped
     * before any state or storage is touched.
     */
    override suspend fun process(event: DataEvent) {
        if (event !is StudioEvent) {
            return
        }
        val newTimeElapsed = event.getDataValueByField(GaitCoachingField.TIME_DELTA, CoachingType.FORM_COACHING)?.getLongValue() ?: return

        // Extract the summary and delta
        val newCadenceSummary = event.getDataValueByField(GaitCoachingField.CADENCE_SUMMARY, CoachingType.FORM_COACHING)?.getStringValue() ?: return
        // The delta is optional and is passed through to the emitted data point even when null.
        val newCadenceDelta = event.getDataValueByField(GaitCoachingField.CADENCE_DELTA, CoachingType.FORM_COACHING)?.getFloat64Value()

        val inRange = newCadenceSummary == "IN_RANGE"
        // Strictly greater: with a limit of 30_000, elapsed 25_000 and a delta of 6_000, 31_000 >
        // 30_000 triggers a transition, but a sum of exactly 30_000 does not.
        val timeExceeded = (timeElapsedInState + newTimeElapsed) > currentCoachingState.millis()
        // The delta is added even without a transition; it is zeroed below only if the state
        // changes.
        timeElapsedInState += newTimeElapsed

        // Leaving range while waiting in range forces a transition at once, whatever the elapsed
        // time.
        val isWaitingForRangeState = (currentCoachingState is CoachingState.InRangeWaiting || currentCoachingState is CoachingState.BackInRangeWaiting) && !inRange

        // Coming back in range from an initial or out-of-range state also forces an immediate
        // transition, which nextState turns into a ReevaluationPeriod.
        val canEnterReeval = inRange && (currentCoachingState is CoachingState.BelowInitial || currentCoachingState is CoachingState.AboveInitial || currentCoachingState is CoachingState.OutOfRangeAbove || currentCoachingState is CoachingState.OutOfRangeBelow)

        if (timeExceeded || isWaitingForRangeState || canEnterReeval) {
            // Kept so the reevaluation check can read its snapshot, and so the emitted data can
            // name the state being left.
            val previousState = currentCoachingState
            currentCoachingState = nextState(
                previousState,
                inRange,
                newCadenceSummary
            )
            // reset the time elapsed in the state
            timeElapsedInState = 0L
            var needsNewEvent = true

            // Handle re-evaluation
            if (previousState is CoachingState.ReevaluationPeriod) {
                // Returning to the same kind of state as before the re-evaluation resumes its elapsed time.
                if (previousState.previous()?.javaClass == currentCoachingState.javaClass) {
                    // Resumes from the time recorded when the reevaluation began, plus the full
                    // reevaluation waiting time. For example, 10_000 before the reevaluation and a
                    // waiting time of 5_000 gives 15_000; if the resumed state's limit is 12_000,
                    // it advances again at once.
                    timeElapsedInState = previousState.previousElapsed() + formCoachingStateStorage.reevaluationPeriodWaitingTime
                    if (timeElapsedInState > currentCoachingState.millis()) {
                        currentCoachingState = nextState(
                            currentCoachingState,
                            inRange,
                            newCadenceSummary
                        )
                        timeElapsedInState = 0L
                    } else {
                        // The resumed state has the same kind as the one reported before the
                        // reevaluation, so no new event is emitted.
                        needsNewEvent = false
                    }
                }
            }
            if (needsNewEvent) {
                val newEvent = StudioEvent(
                    event.getSources()?.toMutableList(),
                    event.getTimestamp(),
                    DataPointMap().apply {
                        putByKey(
                            CoachingType.FORM_COACHING,
                            FormCoaching(
                                currentState = currentCoachingState.stateName(),
                                previousState = previousState.stateName(),
                                totalTimeForState = currentCoachingState.millis(),
                                cadenceDelta = newCadenceDelta,
                                currentOutOfRangeCount = currentOutOfRangeCount
                            ))
                    })
                this.emit(newEvent)
            }
        }
        // Persisted after every event that got this far, whether or not a transition happened, so
        // a restore picks up mid-state.
        formCoachingStateStorage.timeElapsedInState = timeElapsedInState
        formCoachingStateStorage.currentOutOfRangeCount = currentOutOfRangeCount
        formCoachingStateStorage.currentGaitCoachingState = currentCoachingState.stateName()
    }

    /**
     * When the studio brings a workout back, the stored state is read again before the last
     * event is replayed.
     */
    override suspend fun restoreEvent(event: StudioEvent) {
        // The stored state must be loaded first, or the replayed event would be judged against the
        // in-memory state.
        this.restoreState()
        super.restoreEvent(event)
    }

    fun restoreState() {
        // Runs only when a state name is stored. An unknown name matches no branch, so the state
        // is kept while elapsed time and count are still overwritten.
        formCoachingStateStorage.currentGaitCoachingState?.let {
            timeElapsedInState = formCoachingStateStorage.timeElapsedInState
            currentOutOfRangeCount = formCoachingStateStorage.currentOutOfRangeCount
            when (formCoachingStateStorage.currentGaitCoachingState) {
                WARM_UP -> currentCoachingState =
                    CoachingState.WarmUp(formCoachingStateStorage.warmUpWaitingTime)
                // States restored with a zero limit transition on the next event whose elapsed
                // time plus delta is positive.
                WARM_UP_COMPLETE -> currentCoachingState = CoachingState.WarmUpComplete(0L)
                IN_RANGE_WAITING -> currentCoachingState =
                    CoachingState.InRangeWaiting(formCoachingStateStorage.inRangeWaitingTime)
                BELOW_INITIAL -> currentCoachingState = CoachingState.BelowInitial(0L)
                ABOVE_INITIAL -> currentCoachingState = CoachingState.AboveInitial(0L)
                OUT_OF_RANGE_BELOW_WAITING -> currentCoachingState =
                    CoachingState.OutOfRangeBelow(
                        formCoachingStateStorage.outOfRangeWaitingTime
                    )
                OUT_OF_RANGE_ABOVE_WAITING -> currentCoachingState =
                    CoachingState.OutOfRangeAbove(
                        formCoachingStateStorage.outOfRangeWaitingTime
                    )
                BACK_IN_RANGE_WAITING -> currentCoachingState =
                    CoachingState.BackInRangeWaiting(
                        formCoachingStateStorage.backInRangeWaitingTime
                    )
                TIME_LIMIT_EXCEEDED -> currentCoachingState =
                    CoachingState.TimeLimitExceeded(
                        formCoachingStateStorage.timeLimitExceededWaitingTime
                    )
                // A restored reevaluation has no previous state, so the resume step in process is
                // skipped and nextState takes its fallback branches.
                REEVALUATION_PERIOD -> currentCoachingState =
                    CoachingState.ReevaluationPeriod(
                        formCoachingStateStorage.reevaluationPeriodWaitingTime
                    )
            }
        }
    }

    /**
     * Besides picking the successor, this mutates currentOutOfRangeCount, and it reads
     * currentCoachingState and timeElapsedInState to build reevaluation snapshots.
     */
    fun nextState(
        currentState: CoachingState,
        inRange: Boolean,
        cadenceSummary: String
    ): CoachingState {
        // Warm up always ends in WarmUpComplete, whatever the range, and leaves the count alone.
        if (currentState is CoachingState.WarmUp) {
            return CoachingState.WarmUpComplete(0L)
        }
        if (inRange) {
            val currentOOR = currentOutOfRangeCount
            // Being in range clears the count, except when entering a reevaluation, which restores
            // it below.
            currentOutOfRangeCount = 0
            if (currentState is CoachingState.WarmUp) {
                return CoachingState.InRangeWaiting(formCoachingStateStorage.inRangeWaitingTime)
            } else if (currentState is CoachingState.WarmUpComplete) {
                return CoachingState.InRangeWaiting(formCoachingStateStorage.inRangeWaitingTime)
            } else if (currentState is CoachingState.InRangeWaiting) {
                return CoachingState.InRangeWaiting(formCoachingStateStorage.inRangeWaitingTime)
            } else if (currentState is CoachingState.BelowInitial || currentState is CoachingState.AboveInitial || currentState is CoachingState.OutOfRangeBelow || currentState is CoachingState.OutOfRangeAbove) {
                // we have entered reevaluation period, keeping the count from before
                currentOutOfRangeCount = currentOOR
                // Snapshots the state and its elapsed time so that process can resume them if the
                // reevaluation comes back to the same kind of state.
                return CoachingState.ReevaluationPeriod(
                    formCoachingStateStorage.reevaluationPeriodWaitingTime,
                    currentCoachingState,
                    timeElapsedInState
                )
            } else if (currentState is CoachingState.ReevaluationPeriod) {

                // Leaving a reevaluation in range goes to BackInRangeWaiting after an out-of-range
                // side, returns the same instance after BackInRangeWaiting so its time resumes,
                // and otherwise goes to InRangeWaiting.
                when (val beforeReevalState = currentState.previous()) {
                    is CoachingState.OutOfRangeAbove -> return CoachingState.BackInRangeWaiting(
                        formCoachingStateStorage.backInRangeWaitingTime
                    )
                    is CoachingState.OutOfRangeBelow -> return CoachingState.BackInRangeWaiting(
                        formCoachingStateStorage.backInRangeWaitingTime
                    )
                    is CoachingState.BackInRangeWaiting -> return beforeReevalState
                    else -> return CoachingState.InRangeWaiting(formCoachingStateStorage.inRangeWaitingTime)
                }
            } else if (currentState is CoachingState.BackInRangeWaiting) {
                // we need to return to a 'in range' state
                return CoachingState.InRangeWaiting(formCoachingStateStorage.inRangeWaitingTime)
            } else if (currentState is CoachingState.TimeLimitExceeded) {
                // Once cadence is back in range, the time-limit state gives way to a normal
                // in-range wait.
                return CoachingState.InRangeWaiting(formCoachingStateStorage.inRangeWaitingTime)
            }
            // we should never get here
            throw NoWhenBranchMatchedException()
        } else {
            // The first flag picks an initial state of a side over an out-of-range wait; the
            // second sends the state into a reevaluation instead.
            var createReevaluationPeriod = false
            var transitionToStartPeriod = false
            // For example, WarmUpComplete below range with count 0 becomes BelowInitial with count
            // 1. Since its limit is 0, the next out-of-range event lands here and moves to
            // OutOfRangeBelow.
            if (currentOutOfRangeCount == 1 && (currentState is CoachingState.AboveInitial || currentState is CoachingState.BelowInitial)) {
                // we are coming out of initial
                return if (currentState is CoachingState.AboveInitial) {
                    CoachingState.OutOfRangeAbove(formCoachingStateStorage.outOfRangeWaitingTime)
                } else {
                    CoachingState.OutOfRangeBelow(formCoachingStateStorage.outOfRangeWaitingTime)
                }
            } else if (currentOutOfRangeCount > formCoachingStateStorage.maxOutOfRangeCount - 1) {
                currentOutOfRangeCount = 0
                return CoachingState.TimeLimitExceeded(formCoachingStateStorage.timeLimitExceededWaitingTime)
            }
            // Any summary other than ABOVE_RANGE is treated as below.
            val isAbove = cadenceSummary == "ABOVE_RANGE"
            when (currentState) {
                // switching between below and above restarts the count at the new initial state
                is CoachingState.OutOfRangeBelow -> {
                    if (isAbove) {
                        currentOutOfRangeCount = 1
                        createReevaluationPeriod = true
                    } else {
                        currentOutOfRangeCount += 1
                    }
                }
                is CoachingState.OutOfRangeAbove -> {
                    if (!isAbove) {
                        currentOutOfRangeCount = 1
                        createReevaluationPeriod = true
                    } else {
                        currentOutOfRangeCount += 1
                    }
                }
                is CoachingState.ReevaluationPeriod -> {
                    // A reevaluation that ends still out of range restarts at an initial state
                    // only when the side has flipped; staying on the same side leaves both flags
                    // false, giving an out-of-range wait.
                    when (currentState.previous()) {
                        is CoachingState.OutOfRangeBelow -> {
                            if (isAbove) {
                                currentOutOfRangeCount = 1
                                createReevaluationPeriod = true
                            }
                        }
                        is CoachingState.OutOfRangeAbove -> {
                            if (!isAbove) {
                                currentOutOfRangeCount = 1
                                createReevaluationPeriod = true
                            }
                        }
                        else -> {
                            // For reevaluations started from other states, only a zero count leads
                            // to an initial state.
                            if (currentOutOfRangeCount == 0) {
                                createReevaluationPeriod = true
                            }
                            currentOutOfRangeCount += 1
                        }
                    }
                }
                is CoachingState.WarmUpComplete -> {
                    // The first out-of-range reading after warm up goes to an initial state; later
                    // ones go straight to an out-of-range wait.
                    createReevaluationPeriod = currentOutOfRangeCount == 0
                    currentOutOfRangeCount += 1
                }
                else -> {
                    // Other states, such as in-range waits and TimeLimitExceeded, first pass
                    // through a reevaluation that records them.
                    transitionToStartPeriod = true
                    currentOutOfRangeCount += 1
                    createReevaluationPeriod = currentOutOfRangeCount == 0
                }
            }
            if (transitionToStartPeriod) {
                // The count restarts at 0 when entering the reevaluation.
                currentOutOfRangeCount = 0
                return CoachingState.ReevaluationPeriod(
                    formCoachingStateStorage.reevaluationPeriodWaitingTime,
                    currentState,
                    timeElapsedInState
                )
            }
            // The initial states carry a limit of 0, so they last only until the next event with
            // positive elapsed time.
            return if (createReevaluationPeriod) {
                if (isAbove) CoachingState.AboveInitial(0L)
                else CoachingState.BelowInitial(0L)
            } else {
                if (isAbove) CoachingState.OutOfRangeAbove(formCoachingStateStorage.outOfRangeWaitingTime)
                else CoachingState.OutOfRangeBelow(formCoachingStateStorage.outOfRangeWaitingTime)
            }
        }
    }

    /**
     * Each state carries its time limit in milliseconds, and process compares that limit with the
     * accumulated elapsed time.
     */
    sealed class CoachingState {
        class WarmUp(val milliseconds: Long) : CoachingState()
        class WarmUpComplete(val milliseconds: Long) : CoachingState()
        class InRangeWaiting(val milliseconds: Long) : CoachingState()
        class OutOfRangeAbove(val milliseconds: Long) : CoachingState()
        class AboveInitial(val milliseconds: Long) : CoachingState()
        class BelowInitial(val milliseconds: Long) : CoachingState()
        class OutOfRangeBelow(val milliseconds: Long) : CoachingState()
        class BackInRangeWaiting(val milliseconds: Long) : CoachingState()
        class TimeLimitExceeded(val milliseconds: Long) : CoachingState()
        /**
         * Besides its own limit, it holds the state and elapsed time from before it, both null and
         * 0 when restored from storage.
         */
        class ReevaluationPeriod(
            val milliseconds: Long,
            private val previousState: CoachingState? = null,
            private val previousTime: Long = 0L
        ) : CoachingState() {
            fun previous(): CoachingState? = previousState
            fun previousElapsed(): Long = previousTime
        }

        /**
         * Gives the name that is stored and emitted; restoreState must map each name back to the
         * same subtype.
         */
        fun stateName(): String = when (this) {
            is WarmUp -> WARM_UP
            is WarmUpComplete -> WARM_UP_COMPLETE
            is InRangeWaiting -> IN_RANGE_WAITING
            is BelowInitial -> BELOW_INITIAL
            is AboveInitial -> ABOVE_INITIAL
            is OutOfRangeBelow -> OUT_OF_RANGE_BELOW_WAITING
            is OutOfRangeAbove -> OUT_OF_RANGE_ABOVE_WAITING
            is BackInRangeWaiting -> BACK_IN_RANGE_WAITING
            is TimeLimitExceeded -> TIME_LIMIT_EXCEEDED
            is ReevaluationPeriod -> REEVALUATION_PERIOD
        }

        /**
         * The limit that process compares, strictly, against the elapsed time.
         */
        fun millis(): Long = when (this) {
            is WarmUp -> this.milliseconds
            is WarmUpComplete -> this.milliseconds
            is InRangeWaiting -> this.milliseconds
            is BelowInitial -> this.milliseconds
            is AboveInitial -> this.milliseconds
            is OutOfRangeBelow -> this.milliseconds
            is OutOfRangeAbove -> this.milliseconds
            is BackInRangeWaiting -> this.milliseconds
            is TimeLimitExceeded -> this.milliseconds
            is ReevaluationPeriod -> this.milliseconds
        }
    }
}

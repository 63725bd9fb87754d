/*
 * Publishes workout studio data to collectors as shared flows: distance, run steps, form-coaching
 * stats, energy expended, workout time and a clear-stats signal. Distance, steps, coaching stats
 * and energy replay their last value to new collectors until resetReplayCaches clears them. The
 * clear signal and workout time have no replay, so only collectors present at emission see them.
 * Non-suspending updaters emit from an IO scope, while suspending ones emit in the caller's
 * coroutine.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class CoreStudioDataEmitter(dispatcherProvider: DispatcherProvider) {

    /**
     * The SupervisorJob keeps one failed launch from cancelling the scope and the launches after
     * it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val mutableDistanceFlow = MutableSharedFlow<Float>(
        replay = 1,
    )

    val distanceFlow = mutableDistanceFlow.asSharedFlow()

    private val mutableRunStepsFlow = MutableSharedFlow<Int>(
        replay = 1,
    )

    val runStepsFlow = mutableRunStepsFlow.asSharedFlow()

    /**
     * Has no replay and no buffer, so emit suspends until every current subscriber takes the
     * value; with no subscribers the signal is dropped.
     */
    private val mutableClearStudioStats = MutableSharedFlow<Unit>()

    val clearStudioStats = mutableClearStudioStats.asSharedFlow()

    private val mutableFormCoachingUpdatedFlow = MutableSharedFlow<StudioFormCoachingStats>(
        replay = 1,
    )

    val formCoachingUpdatedFlow = mutableFormCoachingUpdatedFlow.asSharedFlow()

    private val mutableEnergyExpendedFlow = MutableSharedFlow<Float?>(
        replay = 1,
    )

    val energyExpended = mutableEnergyExpendedFlow.asSharedFlow()

    private val mutableWorkoutTime = MutableSharedFlow<WorkoutTimeData>()

    val workoutTime = mutableWorkoutTime.asSharedFlow()

    /**
     * Resets replay caches to prevent sending previous event for any data.
     **/
    fun resetReplayCaches(){
        mutableDistanceFlow.resetReplayCache()
        mutableRunStepsFlow.resetReplayCache()
        mutableFormCoachingUpdatedFlow.resetReplayCache()
        mutableEnergyExpendedFlow.resetReplayCache()
    }

    /**
     * Launches coroutine that signals the studio stats to be cleared
     **/
    fun startTracking(){
        // Each launch is a separate coroutine on IO, so its emission may land after one made later
        // by a suspending updater.
        scope.launch {
            mutableClearStudioStats.emit(Unit)
        }
    }

    /**
     * Launches coroutine for updating studio stats
     **/
    fun updateStats(formCoachingStats: StudioFormCoachingStats) {
        scope.launch {
            mutableFormCoachingUpdatedFlow.emit(formCoachingStats)
        }
    }

    /**
     * Launches coroutine for updating run steps
     **/
    fun updateRunSteps(runSteps: Int) {
        scope.launch {
            mutableRunStepsFlow.emit(runSteps)
        }
    }

    /**
     * Updates the distance
     **/
    suspend fun updateDistance(distance: Float) {
        mutableDistanceFlow.emit(distance)
    }

    suspend fun updateEnergyExpended(energyExpended: Float?){
        // A null value is ignored, so collectors keep the last non-null energy instead of
        // receiving null.
        if(energyExpended != null){
            mutableEnergyExpendedFlow.emit(energyExpended)
        }
    }
    suspend fun updateWorkoutTime(endSetTime:Long,breakTime:Long,timeElapsed:Long,timeStarted:Long){
        // The four times go into WorkoutTimeData in the order given, and with no replay this call
        // suspends until current collectors receive it.
        mutableWorkoutTime.emit(WorkoutTimeData(endSetTime,breakTime,timeElapsed,timeStarted))
    }

}

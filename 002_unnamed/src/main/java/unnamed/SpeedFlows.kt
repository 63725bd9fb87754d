/*
 * Holds five streams of speed values: one side emits into them through the suspend emit methods,
 * and others observe them through read-only shared views. The max, med, pace and average streams
 * each replay their latest value to new subscribers, and resetSpeeds clears those replays. Current
 * speed is delivered only to subscribers present when it is emitted.
 */
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class SpeedFlows {
    /**
     * Replay 1 hands each new collector the last emitted value immediately.
     */
    private val mutableMaxSpeedFlow = MutableSharedFlow<Float>(replay = 1)
    val maxSpeedFlow: SharedFlow<Float> = mutableMaxSpeedFlow.asSharedFlow()

    private val mutableMedSpeedFlow = MutableSharedFlow<Float>(replay = 1)
    val medSpeedFlow: SharedFlow<Float> = mutableMedSpeedFlow.asSharedFlow()

    private val mutablePaceSpeedFlow = MutableSharedFlow<Float>(replay = 1)
    val paceSpeedFlow: SharedFlow<Float> = mutablePaceSpeedFlow.asSharedFlow()

    private val mutableAverageSpeedFlow = MutableSharedFlow<Float>(replay = 1)
    val averageSpeedFlow: SharedFlow<Float> = mutableAverageSpeedFlow.asSharedFlow()

    /**
     * Current speed keeps no replay, where the four summary flows replay their last value.
     */
    private val mutableCurrentSpeedFlow = MutableSharedFlow<Float>()
    val currentSpeedFlow: SharedFlow<Float> = mutableCurrentSpeedFlow.asSharedFlow()

    /**
     * After a reset, new collectors of the four summary flows wait for the next emit instead of
     * receiving the old value, and existing collectors are unaffected.
     */
    fun resetSpeeds() {
        mutableMaxSpeedFlow.resetReplayCache()
        mutableMedSpeedFlow.resetReplayCache()
        mutablePaceSpeedFlow.resetReplayCache()
        mutableAverageSpeedFlow.resetReplayCache()
        // mutableCurrentSpeedFlow is not reset.
    }

    suspend fun emitMaxSpeed(speed: Float) {
        mutableMaxSpeedFlow.emit(speed)
    }

    suspend fun emitMedSpeed(speed: Float) {
        mutableMedSpeedFlow.emit(speed)
    }

    suspend fun emitPaceSpeed(speed: Float) {
        mutablePaceSpeedFlow.emit(speed)
    }

    suspend fun emitAverageSpeed(speed: Float) {
        mutableAverageSpeedFlow.emit(speed)
    }

    /**
     * With no replay, a value emitted while nobody collects is lost.
     */
    suspend fun emitCurrentSpeed(speed: Float) {
        mutableCurrentSpeedFlow.emit(speed)
    }
}

package unnamed

class SpeedFlows {
    private val mutableMaxSpeedFlow: MutableSharedStream = FlowFactory.createMutableSharedStream(1, 0, null, 6)
    /**
     * Each public flow is a read-only wrapper, so only this class's emit methods can push values.
     */
    val maxSpeedFlow: SharedStream = ReadOnlySharedStream(mutableMaxSpeedFlow)

    private val mutableMedSpeedFlow: MutableSharedStream = FlowFactory.createMutableSharedStream(1, 0, null, 6)
    val medSpeedFlow: SharedStream = ReadOnlySharedStream(mutableMedSpeedFlow)

    private val mutablePaceSpeedFlow: MutableSharedStream = FlowFactory.createMutableSharedStream(1, 0, null, 6)
    val paceSpeedFlow: SharedStream = ReadOnlySharedStream(mutablePaceSpeedFlow)

    private val mutableAverageSpeedFlow: MutableSharedStream = FlowFactory.createMutableSharedStream(1, 0, null, 6)
    val averageSpeedFlow: SharedStream = ReadOnlySharedStream(mutableAverageSpeedFlow)

    /**
     * Current speed uses 0 and 7 where the four summary flows use 1 and 6.
     */
    private val mutableCurrentSpeedFlow: MutableSharedStream = FlowFactory.createMutableSharedStream(0, 0, null, 7)
    val currentSpeedFlow: SharedStream = ReadOnlySharedStream(mutableCurrentSpeedFlow)

    /**
     * Clears the replay caches of the four summary flows only. Current speed keeps its own state
     * across a reset.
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

    suspend fun emitCurrentSpeed(speed: Float) {
        mutableCurrentSpeedFlow.emit(speed)
    }
}

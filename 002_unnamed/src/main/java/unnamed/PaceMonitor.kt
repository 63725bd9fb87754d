package unnamed

import io.uacf.studio.datapoint.base.DataValue

/**
 * Emits a speed value computed from the distance traveled and the total elapsed time,
 * clamped to the range 0..88.
 */
class PaceMonitor(
    private val speedDataEmitter: SpeedFlows,
    private val studioSystemCoordinator: StudioSystemCoordinator
) : MonitorSource() {

    /**
     * Events that are not a FunctionDataPoint carry no distance aggregate, so they are ignored
     * rather than emitting a zero speed.
     */
    override suspend fun onEvent(event: StudioEvent) {
        if (event !is FunctionDataPoint) {
            return
        }
        emitSpeed(event)
    }

    override fun monitorName(): String = "PaceMonitor"

    suspend fun emitSpeed(event: FunctionDataPoint) {
        val distanceValue: DataValue = event.dataValueFor(
            FieldName.DISTANCE,
            SensorType.DISTANCE,
            AggregateFunction.SUM
        ) ?: return
        val distance = distanceValue.getFloatValue() ?: return

        val elapsedSeconds = studioSystemCoordinator.getTotalMsec() / 1000f
        // Zero elapsed time yields 0 instead of dividing by zero; e.g. 500 over 100000 ms gives
        // 5.0.
        val rawSpeed = if (elapsedSeconds > 0f) distance / elapsedSeconds else 0f
        // Negative or runaway values are held to 0..88 before emitting.
        val clampedSpeed = rawSpeed.coerceIn(0f, 88f)

        speedDataEmitter.emitPaceSpeed(clampedSpeed)
    }
}

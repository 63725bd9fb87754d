/*
 * Passes positive heart-rate readings from studio events to a HeartRateFlowHolder. process always
 * emits them. processWhenNotRecording also forwards the event, but first returns early if a
 * workout is being recorded.
 */
package unnamed

class HeartRateMonitor(
    private val heartRateDataEmitter: HeartRateFlowHolder,
    private val studioSystemCoordinator: StudioSystemCoordinator
) : Monitor() {

    override val name: String
        get() = "CurrentHeartRateMonitor"

    override suspend fun process(dataEvent: DataEvent) {
        if (dataEvent is StudioEvent) {
            emitHeartRate(dataEvent)
        }
    }

    override suspend fun processWhenNotRecording(dataEvent: DataEvent) {
        if (studioSystemCoordinator.isRecordingWorkout) {
            return
        }
        if (dataEvent is StudioEvent) {
            emitHeartRate(dataEvent)
            forwardEvent(dataEvent)
        }
    }

    suspend fun emitHeartRate(studioEvent: StudioEvent) {
        val heartRate =
            studioEvent.getDataValueByType(SensorType.HEART_RATE, StatType.HEART_RATE) ?: return
        val bpm = heartRate.floatValue?.toFloat() ?: return
        // Zero or negative readings are dropped, and a fractional bpm is truncated, so 72.9
        // becomes 72.
        if (bpm > 0) {
            heartRateDataEmitter.emitHeartRate(bpm.toInt())
        }
    }
}

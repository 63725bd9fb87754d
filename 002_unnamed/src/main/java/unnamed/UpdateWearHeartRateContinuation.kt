package unnamed

/**
 * Publishes a heart rate value into the emitter's mutable wear heart rate flow.
 */
suspend fun HeartRateDataEmitter.updateWearHeartRate(hearRate: Float) {
    this.mutableWearHeartRateFlow.emit(hearRate)
}

package unnamed

// Starts sharing while there are subscribers; otherwise stops after a timeout and later resets the replay cache.
class LifecycleEmitter(private val config: SharingTimeouts) {
    suspend operator fun invoke(emitter: FlowCollector<ShareCommand>, value: Int) {

        val resetDelayMillis = config.replayExpirationMillis

        // Any positive value starts sharing at once.
        if (value > 0) {
            emitter.emit(ShareCommand.START)
            return
        } else {
            val delayTimeMillis = config.stopTimeoutMillis
            AppHelpers.delay(delayTimeMillis)
            // With a positive expiration it stops, waits, then resets; with zero or less, it
            // resets right after the timeout.
            if (resetDelayMillis > 0) {
                emitter.emit(ShareCommand.STOP)
                AppHelpers.delay(resetDelayMillis)
            }
            emitter.emit(ShareCommand.STOP_AND_RESET_REPLAY_CACHE)
            return
        }
    }
}

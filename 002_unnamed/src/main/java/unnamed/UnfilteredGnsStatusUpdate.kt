package unnamed

/**
 * Posts an unfiltered GNS status update to the location data stream.
 * @param timeToFirstFix the time it took to first fix.
 * */
class UnfilteredGnsStatusUpdate(
    private val emitter: LocationDataEmitter,
    private val state: GnsState,
    private val status: GnsStatus,
    private val timeToFirstFix: Int
) {
    suspend fun run() {
        // Suspends until every collector of the unfiltered GNS status flow has taken the event, so
        // the caller waits on slow collectors.
        LocationDataEmitter.getUnfilteredGnsStatusFlow(emitter).emit(
            GnsStatusEvent(state, status, timeToFirstFix)
        )
    }
}

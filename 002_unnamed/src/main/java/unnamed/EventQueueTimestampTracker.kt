package unnamed

class EventQueueTimestampTracker(
    private val studioSystemCoordinator: StudioSystemCoordinator
) {

    /**
     * Kept private so only this tracker emits; readers get the read-only wrapper.
     */
    private val mutableLastEventQueueTimestamp: MutableEventFlow<Long> = FlowFactory.mutableEventFlow()

    public val lastEventQueueTimestampFlow: Flow3<Long> = ReadonlyEventFlow(mutableLastEventQueueTimestamp)

    suspend fun emitTimestamp(timestamp: Long) {
        mutableLastEventQueueTimestamp.emit(timestamp)
    }

    suspend fun emitSystemTime() {
        // Publishes the coordinator's current system time as the latest queue timestamp.
        emitTimestamp(studioSystemCoordinator.systemTime())
    }
}

package unnamed

class StudioSessionLogger(
    studioId: String,
    private val studioSystemCoordinator: StudioSystemCoordinator
) : BaseEventTracker() {

    init {
        assignStudioId(studioId)
    }

    /**
     * Adds a [StudioEvent] record to log
     * @param studioEvent The event to log
     * @param metadata The metadata related to the event. Could be null.
     */
    fun recordEvent(studioEvent: StudioEvent?, metadata: EventMetadata?) {
        // The timestamp comes from the coordinator clock, and a missing studio id is stored as an
        // empty string.
        val record = StudioEventRecord(
            studioSystemCoordinator.systemTime(),
            assignedStudioId() ?: "",
            studioEvent,
            metadata
        )
        addRecord(record)
    }
}

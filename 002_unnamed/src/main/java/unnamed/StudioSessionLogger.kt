package unnamed

import kotlinx.coroutines.launch

/**
 * The control producer: each control of the workout (start, pause, resume, stop, restart) goes
 * into the studio as a [StudioEventRecord].
 */
class StudioSessionLogger(
    studioId: String,
    private val studioSystemCoordinator: StudioSystemCoordinator
) : BaseEventTracker() {

    init {
        id = studioId
    }

    /**
     * Adds a [ControlAction] record to log
     * @param studioEvent The event to log
     * @param metadata Who initiated the event.
     */
    fun recordEvent(studioEvent: ControlAction, metadata: EventMetadata) {
        // The timestamp comes from the coordinator clock, and a missing studio id is stored as an
        // empty string.
        val record = StudioEventRecord(
            studioSystemCoordinator.systemTime(),
            id ?: "",
            studioEvent,
            metadata
        )
        addRecord(record)
    }

    /**
     * Sends [record] into the studio on the studio's scope; before the studio has taken the
     * producer it goes nowhere.
     */
    private fun addRecord(record: StudioEventRecord) {
        scope?.launch { emit(record) }
    }
}

package unnamed

import java.util.UUID

class StudioRecordingSession(
    private val studioSystemCoordinator: StudioSystemCoordinator,
    studioId: String,
) : TrackerBase() {

    init {
        // The random UUID suffix keeps ids distinct across sessions that share a studioId.
        val id = "$studioId-${UUID.randomUUID()}"
        assignId(id)
    }

    override suspend fun submit(event: DataEvent) {
        // Outside a workout recording, events are wrapped in FilteredDataEvent before publishing.
        val trackerEvent = when (studioSystemCoordinator.isRecordingWorkout()) {
            true -> event
            false -> FilteredDataEvent(event)
        }
        publish(trackerEvent)
    }
}

/*
 * Tracker that passes events through while the coordinator reports a recording workout, and wraps
 * them in FilteredDataEvent otherwise.
 */
package unnamed

import java.util.UUID

class StudioRecordingSession(
    private val studioSystemCoordinator: StudioSystemCoordinator,
    studioId: String,
) : TrackerBase() {

    init {
        // The random UUID suffix keeps ids distinct between sessions that share a studioId.
        id = "$studioId-${UUID.randomUUID()}"
    }

    override suspend fun process(event: DataEvent) {
        val trackerEvent = when (studioSystemCoordinator.isRecordingWorkout) {
            true -> event
            false -> FilteredDataEvent(event)
        }
        emit(trackerEvent)
    }
}

/*
 * Tracker that forwards each event unchanged for shoe activity types and wraps it in
 * FilteredDataEvent otherwise.
 */
package unnamed

import java.util.UUID

class StudioSession(
    private val studioSystemCoordinator: StudioSystemCoordinator,
    studioId: String
) : TrackerBase() {

    init {
        id = "$studioId-${UUID.randomUUID()}"
    }

    override suspend fun process(event: DataEvent) {
        // The check runs on every event, so it follows changes in the coordinator.
        if (studioSystemCoordinator.isShoeActivityType) {
            emit(event)
        } else {
            emit(FilteredDataEvent(event))
        }
    }
}

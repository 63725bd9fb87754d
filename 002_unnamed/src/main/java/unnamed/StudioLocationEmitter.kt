package unnamed

import java.util.UUID

class StudioLocationEmitter(private val studioSystemCoordinator: StudioSystemCoordinator,
                            studioId: String) : TrackerBase() {

    init {
        // The random UUID suffix gives each instance a distinct tracker id, even when studioId is
        // shared.
        setTrackerId("$studioId-${UUID.randomUUID()}")
    }

    override suspend fun emit(event: DataEvent) {
        // When the activity is location-aware, only location and time are republished, with an
        // empty list.
        if(studioSystemCoordinator.isActivityTypeLocationAware()) publish(FilteredDataEvent(event.location,
                event.systemTime, listOf()))
        else publish(event)
    }
}

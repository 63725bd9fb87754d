package unnamed

import java.util.UUID

/**
 * Drops events while the recording is paused.
 */
class LifecycleIsNotPausedFilter(
    private val studioSystemCoordinator: StudioSystemCoordinator,
    studioId: String,
) : TrackerBase() {

    init {
        // The provider hands out a new filter per chain, so each needs its own id.
        id = "$studioId-${UUID.randomUUID()}"
    }

    override suspend fun process(event: DataEvent) {
        emit(if (studioSystemCoordinator.isRecordingPaused) FilteredDataEvent(event) else event)
    }
}

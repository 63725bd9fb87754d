package unnamed

import java.util.UUID

/**
 * Forwards events only while no shoe (Atlas device) is connected, which then gives its own data.
 */
class ShoeNotConnectedFilter(
    private val studioSystemCoordinator: StudioSystemCoordinator,
    studioId: String,
) : TrackerBase() {

    init {
        id = "$studioId-${UUID.randomUUID()}"
    }

    override suspend fun process(event: DataEvent) {
        emit(if (studioSystemCoordinator.isAtlasConnected) FilteredDataEvent(event) else event)
    }
}

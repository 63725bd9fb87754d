package unnamed

import java.util.UUID

/**
 * Forwards events only when the selected activity type is location aware.
 */
class ActivityTypeLocationAwareFilter(
    private val studioSystemCoordinator: StudioSystemCoordinator,
    studioId: String,
) : TrackerBase() {

    init {
        id = "$studioId-${UUID.randomUUID()}"
    }

    override suspend fun process(event: DataEvent) {
        emit(if (studioSystemCoordinator.isActivityTypeLocationAware) event else FilteredDataEvent(event))
    }
}

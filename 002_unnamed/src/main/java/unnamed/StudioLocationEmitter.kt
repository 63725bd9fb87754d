/*
 * Passes events through unchanged unless the activity type is location aware, in which case it
 * emits a filtered event with the same sources and timestamp and an empty list.
 */
package unnamed

import java.util.UUID

class StudioLocationEmitter(private val studioSystemCoordinator: StudioSystemCoordinator,
                            studioId: String) : TrackerBase() {

    init {
        id = "$studioId-${UUID.randomUUID()}"
    }

    override suspend fun process(event: DataEvent) {
        if(studioSystemCoordinator.isActivityTypeLocationAware) emit(FilteredDataEvent(event.getSources(),
                event.getTimestamp(), listOf()))
        else emit(event)
    }
}

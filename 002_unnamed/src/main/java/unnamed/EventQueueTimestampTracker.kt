/*
 * Publishes event-queue timestamps to collectors through a shared flow. The value is either one
 * given by the caller or the coordinator's current system time.
 */
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class EventQueueTimestampTracker(
    private val studioSystemCoordinator: StudioSystemCoordinator
) {

    /**
     * With default settings there is no replay and no extra buffer, so emit suspends until every
     * subscriber takes the value, and a value emitted while nobody collects is dropped.
     */
    private val mutableLastEventQueueTimestamp = MutableSharedFlow<Long>()

    public val lastEventQueueTimestampFlow: SharedFlow<Long> = mutableLastEventQueueTimestamp.asSharedFlow()

    suspend fun emitTimestamp(timestamp: Long) {
        mutableLastEventQueueTimestamp.emit(timestamp)
    }

    suspend fun emitSystemTime() {
        emitTimestamp(studioSystemCoordinator.systemTime())
    }
}

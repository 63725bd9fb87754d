package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Hands each time the studio's event queue was last fed (the timestamps the producers give
 * [EventQueueTimestampTracker]) on as an event of its own, so that a stale filter after it can
 * tell how long the queue went without events.
 */
class StaleEventQueueProducer(
    studioId: String,
    private val dispatcherProvider: DispatcherProvider,
    private val studioEventQueueCoordinator: EventQueueTimestampTracker
) : BaseEventTracker() {
    private var job: Job? = null

    init {
        id = studioId
    }

    override fun start() {
        if (job != null) return
        val producerScope = scope ?: CoroutineScope(dispatcherProvider.default)
        job = producerScope.launch(dispatcherProvider.default) {
            studioEventQueueCoordinator.lastEventQueueTimestampFlow.collect { timestamp ->
                emit(TimedDataPoint(timestamp))
            }
        }
    }
}

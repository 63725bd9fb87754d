/*
 * Periodically emits timestamped interval events on a coroutine until stopped. A flag in start
 * makes repeated calls launch only one loop, each time in a fresh scope on the given dispatcher.
 * Calling stop clears the flag and cancels that scope.
 */
package unnamed

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IntervalProducer(studioSystemCoordinator: StudioSystemCoordinator,
                            private val interval: Long,
                            private val unit: TimeUnit,
                            private val intervalDispatcher: CoroutineDispatcher,
                            private val studioEventQueueCoordinator: EventQueueTimestampTracker,
                            studioId: String) : BaseEventTracker() {

    private var started = false
    private var intervalScope: CoroutineScope? = null
    private val studioSystemCoordinator = studioSystemCoordinator

    init {
        id = studioId
    }

    fun getEventQueueCoordinator(): EventQueueTimestampTracker = studioEventQueueCoordinator

    override fun start() {
        // The studio starts its producers again on each resume: one loop runs at a time.
        if (started) return
        started = true
        intervalScope = CoroutineScope(intervalDispatcher)
        intervalScope?.launch {
            emitIntervals()
        }
    }

    fun stop() {
        started = false
        // Cancelling the scope interrupts a pending delay, so the loop ends even while it is
        // waiting.
        intervalScope?.cancel()
        intervalScope = null
    }

    // Emits one interval event, then waits one interval, for as long as the emitter is started
    suspend fun emitIntervals() {
        while (started) {
            // An unset id yields an empty label.
            val label = id ?: ""
            val event = StudioIntervalEvent(studioSystemCoordinator.systemTime(), label, interval, unit)
            emit(event)
            // For example, an interval of 5 with SECONDS waits 5000 ms between events.
            delay(unit.toMillis(interval))
        }
    }

    companion object {
        const val INITIAL_LABEL = 0
    }
}

/*
 * Stores analytics events and uploads them in batches of ten through the service. Stored events
 * are deleted only after their batch is sent. flushEvents sends only full batches, and network
 * calls run on the injected IO dispatcher.
 */
package zendesk.analyticskit.android.internal.data

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import unnamed.AnalyticsEvent
import unnamed.AnalyticsSettings
import unnamed.EventBatch

import zendesk.analyticskit.android.internal.storage.AnalyticsStorage

private const val BATCH_SIZE = 10

internal class AnalyticsRepository @Inject constructor(
    val settings: AnalyticsSettings,
    val service: AnalyticsService,
    val storage: AnalyticsStorage,
    val scope: CoroutineScope,
    @Named("IO_DISPATCHER") val ioDispatcher: CoroutineDispatcher
) {

    /**
     * This mutex serializes flushEvents calls, so each call adds, reads and sends before the next
     * call reads storage.
     */
    val mutex = Mutex()

    suspend fun flushEvents(event: AnalyticsEvent) {
        mutex.withLock {
            storage.addEvent(event)
            val events = storage.getEvents()
            sendBatches(events, false)
        }
    }

    // Batches smaller than BATCH_SIZE are only sent when areReady is set;
    // events of a failed batch stay in storage.
    suspend fun sendBatches(
        events: List<AnalyticsEvent>,
        areReady: Boolean
    ) {
        // For example, 23 events split into batches of 10, 10 and 3; with areReady false the 3
        // stay stored, and with true all three batches are sent.
        events
            .chunked(BATCH_SIZE)
            .map { chunkedEvents ->
                EventBatch(chunkedEvents.map { it.toNetworkEvent() })
            }
            .filter { it.events.size >= BATCH_SIZE || areReady }
            .forEach { eventsBatch ->
                sendBatch(eventsBatch).onSuccess { sentBatch ->
                    val sentEvents = sentBatch.events.map { it.toAnalyticsEvent() }
                    storage.removeEvents(sentEvents)
                }
            }
    }

    suspend fun sendBatch(batch: EventBatch): Result<EventBatch> {
        return withContext(ioDispatcher) {
            // Any exception from the call becomes a failed Result; on success the batch is
            // returned so the caller can remove its events.
            runCatching {
                service.sendAnalyticsEvents(settings.appId, batch)
                batch
            }
        }
    }
}

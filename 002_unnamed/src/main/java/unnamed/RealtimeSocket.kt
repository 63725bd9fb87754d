/*
 * Receives callbacks from a socket transport and turns them into work launched in the given scope.
 * Connect, subscribe and unsubscribe events send a resync request, while failure and disconnect
 * fetch the realtime status. Incoming messages are parsed as a JSON object with an "events" array.
 * Each event is decoded and routed by its type string to a requestRunner callback.
 * awaitSubscription suspends a caller on a listener registered with the same transport.
 * Construction registers the instance with the transport, so callbacks can arrive as soon as it
 * exists.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.json.JSONException
import org.json.JSONObject

class RealtimeSocket(private val transport: SocketTransport, private val config: SdkConfig, private val scope: CoroutineScope, private val json: Json, private val requestRunner: RequestRunner) : ShareCardCallback {

    var pendingCount: Int = 0

    init {
        transport.register(this)
    }

    private val connectionState = MutableStateFlow(ConnectionState.DISCONNECTED)

    override fun onFailure(response: SocketResponse, error: Throwable) {
        scope.launch {
            fetchStatus()
        }
    }

    override fun connect() {
        scope.launch {
            resync()
        }
    }

    /**
     * Retries until compareAndSet succeeds against the value just read. The state then becomes
     * DISCONNECTED, and exactly one status fetch is launched before returning.
     */
    override fun disconnect() {
        while (true) {
            val state = connectionState.value
            if (connectionState.compareAndSet(state, ConnectionState.DISCONNECTED)) {
                scope.launch {
                    fetchStatus()
                }
                return
            }
        }
    }

    override fun onSubscribed(channel: String) {
        scope.launch {
            resync()
        }
    }

    override fun onUnsubscribed(channel: String) {
        scope.launch {
            resync()
        }
    }

    override fun onMessage(channel: String, message: String) {
        try {
            // A missing or non-array "events" key throws JSONException and drops the whole
            // message. A bad entry only hits the inner catch, so one broken event does not stop
            // the others.
            val events = JSONObject(message).getJSONArray("events")
            for (i in 0 until events.length()) {
                try {
                    handleEvent(events.getJSONObject(i))
                } catch (_: JSONException) {
                    // a malformed event is skipped, the rest are still handled
                }
            }
        } catch (_: JSONException) {
            // payload without a readable "events" array is ignored
        }
    }

    suspend fun awaitSubscription(channel: String) {
        // Suspends until the SubscriptionListener, which holds the continuation and channel,
        // resumes it.
        suspendCancellableCoroutine<Unit> { continuation ->
            val listener = SubscriptionListener(this, continuation, channel)
            transport.register(listener)
            // Cancelling the waiting coroutine removes the listener, so the transport no longer
            // holds it.
            continuation.invokeOnCancellation { transport.unregister(listener) }
        }
    }

    fun resync() {
        // Sends a single ContextHolder that wraps an ActivityEvent with a null argument.
        transport.send(ContextHolder(ActivityEvent(null)))
    }

    suspend fun fetchStatus(): RealtimeSettings? {
        // The runner's service must be a StatusService, otherwise the cast throws
        // ClassCastException.
        val settings = (requestRunner.service as StatusService).fetchStatus().settings
        // Returns null when the fetched settings are disabled, so callers get settings only while
        // the feature is on.
        if (!settings.enabled) {
            return null
        }
        return settings
    }

    fun handleEvent(eventJson: JSONObject) {
        val event = try {
            // Re-serializes the JSONObject to a string so kotlinx.serialization can decode it. An
            // event that fails to decode is dropped silently.
            json.decodeFromString(RealtimeEvent.serializer(), eventJson.toString())
        } catch (_: SerializationException) {
            return
        }

        // These values come from event.payload.userId, event.userName and event.userAvatarUrl as
        // named, and each branch below checks the ones it needs for null.
        val eventType = event.type
        val conversationId = event.payload.userId
        val message = event.userName
        val activity = event.userAvatarUrl

        // Branches are tried in order. For example, a "message" event with a null message matches
        // no later branch and ends in else.
        when {
            eventType == "message" && message != null -> {
                if (conversationId != null) {
                    scope.launch { requestRunner.onMessage(conversationId, message) }
                }
            }
            eventType == "activity" && activity != null -> {
                if (conversationId != null) {
                    val payload = event.payload
                    scope.launch { requestRunner.onActivity(activity, conversationId, payload) }
                }
            }
            eventType == "conversation:added" -> {
                if (conversationId != null) {
                    scope.launch { requestRunner.onConversationAdded(conversationId) }
                }
            }
            eventType == "conversation:removed" -> {
                if (conversationId != null) {
                    scope.launch { requestRunner.onConversationRemoved(conversationId) }
                }
            }
            eventType == "conversation:update" -> {
                // An update is forwarded only when both the id and lastUsedAt are present. Labels
                // are passed through as they are.
                val lastUsedAt = event.payload.lastUsedAt
                if (conversationId != null && lastUsedAt != null) {
                    val labels = event.payload.labels
                    scope.launch { requestRunner.onConversationUpdated(conversationId, lastUsedAt, labels) }
                }
            }
            eventType == "user:merge" -> {
                val data = try {
                    // A missing "data" object throws JSONException here, which is not caught
                    // locally. It is caught by the per-event catch in onMessage.
                    val jsonData = eventJson.getJSONObject("data").toString()
                    json.decodeFromString(UserMergeData.serializer(), jsonData)
                } catch (_: SerializationException) { null }

                if (data != null) {
                    val mergedUser = data.user
                    // Builds the merge model from the merged user's id and externalId, plus the
                    // merge reason.
                    val mergeModel = UserResponse(mergedUser.id, mergedUser.externalId, data.reason)
                    scope.launch { requestRunner.onUserMerged(mergeModel) }
                }
            }
            else -> {
                // unhandled event type
            }
        }
    }

}

/*
 * Waits on a Faye realtime transport for one event tied to channelId and completes a coroutine
 * continuation with the result. Every ending path first detaches this listener from
 * owner.transport and then resumes. It resumes with a chat message when a "message" event carries
 * the matching id. It resumes with an exception on an upload failure for that id, on a parse
 * error, a disconnect, an unsubscribe or a listener error. Events for other ids leave the listener
 * attached and the continuation pending.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import org.json.JSONException
import org.json.JSONObject
import java.util.Objects
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class FayeChannelListener(
    private val owner: RealtimeSocket,
    private val continuation: CancellableContinuation<Any?>,
    private val channelId: String
) : FayeEventListener {
    override fun onConnect() {
    }

    override fun onMessage(p0: String, message: String) {
        // Parsed before the try; a failure here detaches and resumes the continuation with the exception.
        val events = try {
            JSONObject(message).getJSONArray("events")
        } catch (e: Exception) {
            doDisconnect()
            continuation.resumeWithException(e)
            return
        }
        try {
            // Only the first event of the array is looked at; an empty array throws here and is
            // handled by the catch below.
            val event = events.getJSONObject(0)
            val eventMessageJson = owner.json.decodeFromString(WsFayeMessageDto.serializer(), event.toString())
            val type = eventMessageJson.type
            val messageData = eventMessageJson.message
            val fileUploadFailed = type == "upload:failed"
            when {
                // The id comparison also rules out a null message, so toChatMessage runs only on a
                // present payload.
                type == "message" && messageData?.id == channelId -> {
                    doDisconnect()
                    continuation.resume(messageData.toChatMessage())
                }
                fileUploadFailed -> {
                    // A missing "data" object or "messageId" gives null, which cannot match
                    // channelId, so the listener stays attached.
                    val messageId = try {
                        event.getJSONObject("data").getString("messageId")
                    } catch (ignored: JSONException) {
                        null
                    }
                    if (messageId == channelId) {
                        doDisconnect()
                        continuation.resumeWithException(UnsupportedOperationException("Failed to upload file"))
                    }
                }
            }
        } catch (e: Exception) {
            Objects.toString(events)
            LogTag.level
            doDisconnect()
            continuation.resumeWithException(e)
        }
    }

    override fun onDisconnect() {
        doDisconnect()
        continuation.resumeWithException(IllegalStateException("Faye disconnected from server"))
    }

    /**
     * Called before each resume so the listener is removed from the transport when its
     * continuation completes.
     */
    private fun doDisconnect() = owner.transport.detach(this)

    override fun onSubscribe(p0: String) = Unit

    override fun onUnsubscribe(p0: String) {
        doDisconnect()
        continuation.resumeWithException(IllegalStateException("Faye client unsubscribed from channel"))
    }

    override fun onError(p0: FayeErrorKind, p1: Throwable?) {
        p0.name
        LogTag.level
        doDisconnect()
        continuation.resumeWithException(IllegalStateException("Faye client listener error"))
    }
}

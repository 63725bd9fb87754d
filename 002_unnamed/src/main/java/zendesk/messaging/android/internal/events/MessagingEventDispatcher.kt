/*
 * Turns conversation activity into AnalyticsEvent values and hands each one to the single
 * dispatchEvent callback. At construction it registers a listener on ConversationKit that maps
 * connection status, route error and audio content items to matching events. The handle methods
 * build opened, started, messages-shown and unread-count events directly, filling in a random UUID
 * and the current time from LocalDateTime.now().toUnixTimeStamp() when callers omit them.
 */
package zendesk.messaging.android.internal.events

import java.time.LocalDateTime
import java.util.UUID
import javax.inject.Inject
import unnamed.AnalyticsEvent
import unnamed.AudioContentEvent
import unnamed.AudioContentItem
import unnamed.ConnectionStatusEvent
import unnamed.ConnectionStatusItem
import unnamed.ConnectionStatusType
import unnamed.ConversationKit
import unnamed.ConversationOpenedEvent
import unnamed.ConversationStarted
import unnamed.JwtExpiryHandler
import unnamed.Message
import unnamed.MessagesShownEvent
import unnamed.RouteErrorEvent
import unnamed.RouteErrorItem
import unnamed.UnreadCountChangedEvent
import unnamed.UnreadData
import zendesk.core.android.internal.toUnixTimeStamp

internal class MessagingEventDispatcher @Inject constructor(
    private val dispatchEvent: (AnalyticsEvent) -> Unit,
    conversationKit: ConversationKit,
) {

    /**
     * Items of any other JwtExpiryHandler subtype match no branch and dispatch nothing.
     */
    private fun routeConversationEvent(ud: JwtExpiryHandler) {
        when (ud) {
            is ConnectionStatusItem -> dispatchEvent(
                ConnectionStatusEvent(
                    connectionStatus = ConnectionStatusType.valueOf(
                        ud.status.name
                    )
                )
            )
            is RouteErrorItem -> dispatchEvent(RouteErrorEvent(code = ud.errorCode))
            is AudioContentItem -> dispatchEvent(AudioContentEvent(audioContentType = ud.audioContent.type))
        }
    }

    /**
     * Only this handler accepts a null conversationId. Default arguments are evaluated on each
     * call, so every call that omits id gets a fresh UUID and the current time.
     */
    internal fun handleConversationOpenedEvent(
        conversationId: String?,
        timestamp: Long = LocalDateTime.now().toUnixTimeStamp(),
        id: String = UUID.randomUUID().toString(),
    ) {
        dispatchEvent(
            ConversationOpenedEvent(
                id = id,
                timestamp = timestamp,
                conversationId = conversationId
            )
        )
    }

    internal fun handleConversationStartedEvent(
        conversationId: String,
        timestamp: Long = LocalDateTime.now().toUnixTimeStamp(),
        id: String = UUID.randomUUID().toString(),
    ) {
        dispatchEvent(
            ConversationStarted(
                id = id,
                timestamp = timestamp,
                conversationId = conversationId
            )
        )
    }

    /**
     * Because id and timestamp come first and have defaults, a caller that relies on them must
     * pass conversationId and messages by name.
     */
    internal fun handleMessagesShownEvent(
        id: String = UUID.randomUUID().toString(),
        timestamp: Long = LocalDateTime.now().toUnixTimeStamp(),
        conversationId: String,
        messages: List<Message>
    ) {
        dispatchEvent(
            MessagesShownEvent(
                id = id,
                timestamp = timestamp,
                conversationId = conversationId,
                messages = messages
            )
        )
    }

    internal fun handleUnreadMessageCountChanged(
        id: String = UUID.randomUUID().toString(),
        timestamp: Long = LocalDateTime.now().toUnixTimeStamp(),
        data: UnreadData,
        currentUnreadCount: Int
    ) {
        dispatchEvent(
            UnreadCountChangedEvent(
                id = id,
                timestamp = timestamp,
                data = data,
                currentUnreadCount = currentUnreadCount
            )
        )
    }

    /**
     * The listener is a bound reference to this instance, added while it is being constructed.
     * dispatchEvent is already set here because it is a constructor property.
     */
    init {
        conversationKit.addListener(this::routeConversationEvent)
    }
}

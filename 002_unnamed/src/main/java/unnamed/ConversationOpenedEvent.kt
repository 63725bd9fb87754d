/*
 * An analytics event recording that a conversation was opened, holding its event id, the optional
 * conversation id and a timestamp.
 */
package unnamed

/**
 * User has opened a specific conversation.
 */
internal class ConversationOpenedEvent(val eventId: String, val conversationId: String?, val timestamp: Long) : AnalyticsEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConversationOpenedEvent) return false

        // Two events are equal only when all three fields match.
        if (eventId != other.eventId) return false
        if (conversationId != other.conversationId) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventId.hashCode()
        // A null conversationId hashes to 0 through Kotlin's nullable hashCode.
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        // The event id is printed under the label id.
        return "ConversationOpened(" +
            "id=$eventId, " +
            "conversationId=$conversationId, " +
            "timestamp=$timestamp" +
            ')'
    }
}

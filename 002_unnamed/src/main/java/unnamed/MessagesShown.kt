/*
 * Analytics event for the messages shown in one conversation, with value equality over id,
 * conversation id, timestamp and messages.
 */
package unnamed

class MessagesShown(
        val id: String,
        val timestamp: Long,
        val conversationId: String,
        val messages: List<Any>
) : AnalyticsEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessagesShown) return false
        if (id != other.id) return false
        if (conversationId != other.conversationId) return false
        if (timestamp != other.timestamp) return false
        if (messages != other.messages) return false
        return true
    }

    /**
     * Hashes the same four fields that equals compares, so equal events get equal hashes. The
     * list's hash depends on its elements in order.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + messages.hashCode()
        return result
    }

    override fun toString(): String {
        return "MessagesShown(id=$id, conversationId=$conversationId, timestamp=$timestamp, messages=$messages)"
    }


}

/*
 * Pairs a message with a conversation id, with equals and hashCode written out over both fields.
 * Its toString labels the value MessageReceived, not RouteHeaderItem.
 */
package unnamed

data class RouteHeaderItem(
    val message: EssentialMessageData,
    private val conversationId: String
) : JwtExpiryHandler() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RouteHeaderItem) return false

        if (message != other.message) return false
        if (conversationId != other.conversationId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + conversationId.hashCode()
        return result
    }

    override fun toString(): String {
        return "MessageReceived(message=$message, conversationId=$conversationId)"
    }
}

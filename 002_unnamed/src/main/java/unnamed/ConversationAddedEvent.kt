/*
 * Wraps a conversation id as an ApiRequest event whose equality, hash code and text all depend on
 * that id alone, so two events for one conversation compare equal.
 */
package unnamed

/**
 * Event emitted when the conversation with [conversationId] is added.
 */
public class ConversationAddedEvent(public val conversationId: String) : ApiRequest() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Subclass instances also pass this check, so only conversationId decides equality.
        if (other !is ConversationAddedEvent) return false

        if (conversationId != other.conversationId) return false

        return true
    }

    override fun hashCode(): Int {
        return conversationId.hashCode()
    }

    override fun toString(): String {
        return "ConversationAdded(conversationId=$conversationId)"
    }
}

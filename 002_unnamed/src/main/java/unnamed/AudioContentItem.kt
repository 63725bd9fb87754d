/*
 * Wraps one Conversation as a ConversationResult; two items are equal exactly when their
 * conversations are equal, and the hash comes from the conversation alone.
 */
package unnamed

class AudioContentItem(
    val conversation: Conversation
) : ConversationResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioContentItem) return false
        if (conversation != other.conversation) return false
        return true
    }

    override fun hashCode(): Int {
        return conversation.hashCode()
    }

    override fun toString(): String {
        return "ConversationAddedSuccess(conversation=$conversation)"
    }
}

/*
 * Event result carrying a received message together with its conversation id and conversation.
 * Equality and hashing cover all three fields, and the text form is labelled MessageReceived.
 */
package unnamed

class RouteHolder(
    val message: EssentialMessageData,
    val conversationId: String,
    val conversation: Conversation,
) : EventResult() {
    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is RouteHolder) return false

        return message == other.message &&
                conversationId == other.conversationId &&
                conversation == other.conversation
    }

    override fun hashCode(): Int {
        // Folds the message, conversationId and conversation hashes with multiplier 31, matching
        // exactly the fields that equals compares.
        var result = message.hashCode()
        result = result * 31 + conversationId.hashCode()
        result = result * 31 + conversation.hashCode()
        return result
    }

    override fun toString(): String =
        "MessageReceived(message=$message, conversationId=$conversationId, conversation=$conversation)"

}

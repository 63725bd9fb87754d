/*
 * A conversation event that carries a batch of messages for one conversation, plus an optional
 * conversation, a timestamp and a paging result.
 */
package unnamed

class LoadMoreMessages(
    val listOfMessages: List<*>,
    val conversationId: String,
    val conversation: Conversation? = null,
    val beforeTimestamp: Double = 0.0,
    val result: SuccessOrFailure<PagedConversationWithMessages>? = null,
) : ConversationEvent() {

    /**
     * Builds the event with an empty message list, so only the conversation fields and the result
     * are carried.
     */
    constructor(
        conversationId: String,
        conversation: Conversation?,
        beforeTimestamp: Double,
        result: SuccessOrFailure<PagedConversationWithMessages>
    ) : this(emptyList<Any>(), conversationId, conversation, beforeTimestamp, result)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LoadMoreMessages) {
            return false
        }
        // Only the message list and conversationId take part. Events that differ only in
        // conversation, timestamp or result compare equal.
        return listOfMessages == other.listOfMessages && conversationId == other.conversationId
    }

    override fun hashCode(): Int {
        // For example, a message-list hash of 2 and an id hash of 5 give 5 + 62 = 67.
        return conversationId.hashCode() + (listOfMessages.hashCode() * 31)
    }

    override fun toString(): String {
        return "LoadMoreMessages(listOfMessages=" + listOfMessages + ", conversationId=" + conversationId + ')'
    }
}

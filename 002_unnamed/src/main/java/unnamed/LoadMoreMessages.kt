package unnamed

class LoadMoreMessages(
    val listOfMessages: List<*>,
    val conversationId: String,
) : ConversationEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LoadMoreMessages) {
            return false
        }
        // List equality is element by element and in order, so the same messages reordered are not
        // equal.
        return listOfMessages == other.listOfMessages && conversationId == other.conversationId
    }

    override fun hashCode(): Int {
        // For example, a list hash of 2 and a conversation hash of 5 give 67.
        return conversationId.hashCode() + (listOfMessages.hashCode() * 31)
    }

    override fun toString(): String {
        return "LoadMoreMessages(listOfMessages=" + listOfMessages + ", conversationId=" + conversationId + ')'
    }
}

/*
 * Holds one page of conversations and whether more remain; two pages are equal when both the list
 * and the flag are equal.
 */
package unnamed

@SerialModel
class ConversationsPage(
    val conversations: List<Any?>,
    val hasMore: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ConversationsPage) {
            return false
        }
        val that = other as ConversationsPage
        if (conversations != that.conversations) {
            return false
        }
        return hasMore == that.hasMore
    }

    override fun hashCode(): Int {
        // Combines the list hash and the flag hash as list hash times 31 plus flag hash, which
        // matches equals.
        return conversations.hashCode() * 31 + hasMore.hashCode()
    }

    override fun toString(): String {
        // The printed label is ConversationsPagination, not the class name.
        return "ConversationsPagination(conversations=" + conversations + ", " +
                "hasMore=${hasMore})"
    }
}

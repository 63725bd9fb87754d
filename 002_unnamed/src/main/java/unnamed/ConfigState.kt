/*
 * Carries an update for one conversation as an ApiRequest: its id, its new status and optional
 * metadata, with equality and hashing over all three.
 */
package unnamed

class ConfigState
(
    /**
     * ID of the conversation with updated data.
     */
    val conversationId: String,
    /**
     * [ConversationStatus] of the updated conversation.
     */
    val status: ConversationStatus,
    /**
     * Metadata for the conversation.
     */
    val metadata: Map<*, *>?
) : ApiRequest() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigState) return false

        if (conversationId != other.conversationId) return false
        if (status != other.status) return false
        // Map equality compares entries, so two updates whose metadata maps hold the same entries
        // match, and null metadata only equals null.
        if (metadata != other.metadata) return false

        return true
    }

    override fun hashCode(): Int {
        var result = conversationId.hashCode()
        result = 31 * result + status.hashCode()
        // Null metadata adds 0, so two updates that both lack metadata still hash alike, as equals
        // requires.
        result = 31 * result + (metadata?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ConversationUpdate(conversationId=$conversationId, status=$status, metadata=$metadata)"
    }
}

/*
 * A result value carrying a prepared message, its conversation id, an optional conversation, a
 * flag for whether that conversation should be updated, and optional metadata.
 */
package unnamed

import kotlin.collections.Map

data class ProfileHolder(
    val message: EssentialMessageData,
    val conversationId: String,
    val conversation: Conversation?,
    val shouldUpdateConversation: Boolean,
    val metadata: Map<*, *>?,
) : ApiResult() {

    /**
     * The text labels the value MessagePrepared rather than ProfileHolder.
     */
    override fun toString(): String =
        "MessagePrepared(message=" + message +
            ", conversationId=" + conversationId +
            ", conversation=" + conversation +
            ", shouldUpdateConversation=" + shouldUpdateConversation +
            ", metadata=" + metadata +
            ')'
}

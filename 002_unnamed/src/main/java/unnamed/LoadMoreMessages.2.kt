package unnamed

/**
 * conversation may be null, and result holds the page load's success or failure.
 */
data class LoadMoreMessages(
        val conversationId: String,
        val conversation: Conversation?,
        val beforeTimestamp: Double,
        val result: SuccessOrFailure<PagedConversationWithMessages>
) : ApiResult()

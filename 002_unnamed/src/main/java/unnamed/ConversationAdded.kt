package unnamed

/**
 * Analytics event that carries only the identifier of the added conversation.
 */
data class ConversationAdded(val conversationId: String) : AnalyticsEvent()

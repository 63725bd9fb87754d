/*
 * Analytics event recording a conversation start with an id, conversation id and timestamp.
 */
package unnamed

data class ConversationStarted(val id: String, val conversationId: String, val timestamp: Long) : AnalyticsEvent()

/*
 * Conversation list item holding the error from a failed conversation add.
 */
package unnamed

data class ConversationAddedFailure(val cause: Throwable) : ConversationListItem()

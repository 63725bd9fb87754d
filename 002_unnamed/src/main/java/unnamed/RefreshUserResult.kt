/*
 * Pairs a refreshed user result with an optional persisted conversation.
 */
package unnamed

data class RefreshUserResult(
    val result: UserResult,
    val persistedConversation: Conversation?
) : EventResult()

/*
 * Data holder pairing a chat connection manager with conversation storage, extending AccessBase.
 */
package unnamed

data class UserAccess(
    val userProcessor: ChatConnectionManager,
    val conversationKitStorage: ConversationKitStorage
) : AccessBase()

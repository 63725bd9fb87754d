/*
 * Data class whose single field carries the updated conversation state.
 */
package unnamed

public data class UserUpdated(
    @JvmField public val user: ConversationState,
) : JwtExpiryHandler()

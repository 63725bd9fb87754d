/*
 * Immutable event that holds one ImageModel conversation and is typed as a JwtExpiryHandler
 * subclass.
 */
package unnamed

internal data class ConversationUpdated(val conversation: ImageModel) : JwtExpiryHandler()

/*
 * Failure value that wraps the Throwable that caused it, typed as a JwtExpiryHandler.
 */
package unnamed

data class ConversationRemovedFailure(val cause: Throwable) : JwtExpiryHandler()

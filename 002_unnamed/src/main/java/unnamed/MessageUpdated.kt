/*
 * Data class pairing an updated message with its conversation id.
 */
package unnamed

internal data class MessageUpdated(
  val message: EssentialMessageData,
  val conversationId: String,
) : JwtExpiryHandler()

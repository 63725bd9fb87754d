/*
 * Serializable response that carries a required, non-null list of messages.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class SendMessageResponseDto(
  val messages: List<MessageDto>,
)

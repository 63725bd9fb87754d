/*
 * Serializable conversation data; every field defaults to null, so missing fields decode as null,
 * and metadata values need a contextual serializer.
 */
package unnamed

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class WsConversationDto(
  val id: String? = null,
  val appMakerLastRead: Double? = null,
  val status: ConversationStatus? = null,
  val metadata: Map<String, @Contextual Any>? = null,
)

/*
 * Serializable message with required type and conversation; message and activity default to null
 * when absent.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
internal data class WsFayeMessageDto(
    val type: String,
    val conversation: WsConversationDto,
    val message: Message2? = null,
    val activity: WsActivityEvent? = null
)

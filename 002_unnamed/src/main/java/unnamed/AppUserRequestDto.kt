/*
 * Serializable request body describing an app user and the conversation action being taken. Only
 * client is required; every other field defaults to null except intent, which defaults to
 * CONVERSATION_START.
 */
package unnamed

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class AppUserRequestDto(
    val client: Client,
    val userId: String? = null,
    val givenName: String? = null,
    val surname: String? = null,
    val email: String? = null,
    val properties: Map<String, @Contextual Any>? = null,
    val intent: ConversationType = ConversationType.CONVERSATION_START,
    val signedCampaignData: String? = null,
    val messages: List<MessageDto>? = null,
    val postback: PostbackDto? = null,
    val conversation: ConversationStartResult? = null,
)

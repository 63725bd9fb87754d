/*
 * kotlinx.serialization model of a conversation with its participants and messages. Metadata
 * values are typed as Any, so they need a contextual serializer at runtime. A missing
 * routingStatus decodes as UNKNOWN.
 */
package unnamed

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class ConversationDto(
    val id: String,
    val displayName: String?,
    val description: String?,
    val iconUrl: String?,
    val type: String,
    val isDefault: Boolean,
    val appMakers: List<String>?,
    val appMakerLastRead: Double?,
    val lastUpdatedAt: Double?,
    val participants: List<ParticipantDto>?,
    val messages: List<MessageDto>?,
    val status: String?,
    val metadata: Map<String, @Contextual Any>?,
    val routingStatus: RoutingStatus = RoutingStatus.UNKNOWN,
    val createdAt: Double?,
) {
    companion object {

    }
}

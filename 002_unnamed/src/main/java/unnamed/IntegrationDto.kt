/*
 * Serializable integration settings: conversation permissions plus an optional wait configuration.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class IntegrationDto(
    val id: String,
    val canUserCreateMoreConversations: Boolean,
    val canUserSeeConversationList: Boolean,
    val waitConfig: WaitConfig?
)

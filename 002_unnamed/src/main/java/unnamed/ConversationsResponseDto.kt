/*
 * Serializable response payload with user settings, a list of conversations and its pagination
 * data, the app user, and app users keyed by Providers.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
internal data class ConversationsResponseDto(
    val settings: UserSettingsDto,
    val conversations: List<ConversationDto>,
    val conversationsPagination: ConversationsPaginationDto,
    val appUser: AppUserDto,
    val appUsers: Map<Providers, AppUserDto>
)

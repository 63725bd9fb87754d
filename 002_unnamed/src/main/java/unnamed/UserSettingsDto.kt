/*
 * kotlinx.serialization model that pairs the realtime and typing settings.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
internal data class UserSettingsDto(
    val realtime: RealtimeSettings,
    val typing: TypingSettings
)

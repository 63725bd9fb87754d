/*
 * Serializable response body that holds only a settings object.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class SettingsResponseDto(

    val settings: Settings2

)

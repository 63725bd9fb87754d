/*
 * Serializable body holding one locale string, and its companion allows extension members.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class UpdateAppUserLocaleDto(val locale: String) {
    companion object
}

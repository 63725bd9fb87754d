/*
 * Serializable record of three nullable Int values, each of which may be null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class UserColorsPersistence(
    val onMessage: Int?,
    val onAction: Int?,
    val onPrimary: Int?,
)

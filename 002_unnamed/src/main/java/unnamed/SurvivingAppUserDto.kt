/*
 * Serializable pair of a record id and a user id.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public data class SurvivingAppUserDTO(
    val id: String,
    val userId: String
)

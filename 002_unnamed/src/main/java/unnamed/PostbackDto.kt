/*
 * Serializable data class holding a single action id string.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class PostbackDto(val actionId: String)

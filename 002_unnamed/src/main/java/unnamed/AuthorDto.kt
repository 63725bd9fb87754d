/*
 * Serializable record of an author: app user, role, client and optional session.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
internal data class AuthorDto(
    val appUserId: String,
    val role: String,
    val client: Client,
    val sessionId: String? = null,
)

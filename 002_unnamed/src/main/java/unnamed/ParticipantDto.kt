/*
 * Holds a participant's ids plus an optional unread count and last-read value, for kotlinx
 * serialization.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ParticipantDto(
    val id: String,
    val appUserId: String,
    val unreadCount: Int?,
    val lastRead: Double?
)

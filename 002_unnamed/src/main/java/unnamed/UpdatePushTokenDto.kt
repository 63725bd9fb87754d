/*
 * Serializable body carrying a push notification token and integration id, both nullable.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class UpdatePushTokenDto(
    val pushNotificationToken: String?,
    val integrationId: String?
) {
    companion object
}

/*
 * Serializable message record whose equality, hash and text form all come from wrapping it in
 * MessageEssentials, so the three stay consistent with one another.
 */
package unnamed

import java.time.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class EssentialMessageData(
    val id: String,
    val author: Author,
    val status: MessageStatus,
    @Contextual
    val scheduledAt: LocalDateTime?,
    @Contextual
    val createdAt: LocalDateTime,
    val priority: Double,
    val sender: MessageContent,
    val extras: Map<String, @Contextual Any>?,
    val body: String?,
    val title: String,
    val url: String?,
) {

    override fun equals(other: Any?): Boolean {
        return if (other is EssentialMessageData) {
            // Two messages are equal exactly when their MessageEssentials wrappers are equal.
            MessageEssentials(this) == MessageEssentials(other)
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return MessageEssentials(this).hashCode()
    }

    override fun toString(): String {
        // The wrapper's text is reused with the class name shown as Message.
        return MessageEssentials(this).toString().replace("EssentialMessageData", "Message")
    }

    /**
     * A scheduled time takes precedence over the creation time.
     */
    fun displayDate(): LocalDateTime = scheduledAt ?: createdAt

    /**
     * With a null user, this is true only if the author's user id is also null.
     */
    fun isOwnedBy(user: Account?): Boolean = author.userId == user?.id
}

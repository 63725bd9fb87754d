/*
 * Serializable message status for sent messages, encoded under the "sent" type name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("sent")
internal data class Sent(
    val id: String = "SENT"
) : MessageStatus(MessageStatusType.SENT)

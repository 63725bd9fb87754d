/*
 * Lists the two conversation statuses, which serialize as the lowercase names active and idle
 * under a fixed serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.model.ConversationStatus")
internal enum class ConversationStatus {
    @SerialName("active") 
    ACTIVE, 
    
    @SerialName("idle") 
    IDLE;
}

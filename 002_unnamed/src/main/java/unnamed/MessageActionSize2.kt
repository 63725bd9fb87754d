/*
 * Serializable enum of three message action sizes, encoded under the given serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.model.MessageActionSize")
enum class MessageActionSize2 {
  FULL,
  TALL,
  COMPACT;
}

/*
 * Serializable author record; an instance built without a userId gets a new random UUID string and
 * the USER role.
 */
package unnamed

import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
public data class Author(
  val userId: String = UUID.randomUUID().toString(),
  val type: ConversationRole = ConversationRole.USER,
  val subtypes: List<AgentSubtype> = emptyList(),
  val displayName: String = "",
  val avatarUrl: String? = null,
)

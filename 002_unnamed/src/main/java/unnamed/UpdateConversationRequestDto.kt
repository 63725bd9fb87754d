/*
 * Serializable request body: a client plus optional metadata whose values need contextual
 * serializers; null by default.
 */
package unnamed

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
public data class UpdateConversationRequestDto(
    public val client: Client,
    public val metadata: Map<String, @Contextual kotlin.Any>? = null,
)

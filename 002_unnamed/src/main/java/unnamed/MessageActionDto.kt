/*
 * Serializable shape of a message action in which every field but id and type may be null.
 */
package unnamed

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Metadata values are typed Any, so encoding them needs a contextual serializer from the format's
 * module.
 */
@Serializable
public data class MessageActionDto(
    public val id: String,
    public val type: String,
    public val text: String?,
    public val uri: String?,
    public val default: Boolean?,
    public val iconUrl: String?,
    public val fallback: String?,
    public val payload: String?,
    public val metadata: Map<String, @Contextual Any>?,
    public val amount: Long?,
    public val currency: String?,
    public val state: String?,
    public val openOnReceive: Boolean?,
    public val size: String?,
)

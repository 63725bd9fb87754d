/*
 * Serializable description of an attachment tied to an article: only articleId and id must be
 * present, and every other property defaults to null.
 */
package unnamed

import java.time.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class AttachmentDto(
    val articleId: Long,
    val contentType: String? = null,
    val contentUrl: String? = null,
    @Contextual
    val createdAt: LocalDateTime? = null,
    val displayFileName: String? = null,
    val fileName: String? = null,
    val relativePath: String? = null,
    @Contextual
    val updatedAt: LocalDateTime? = null,
    val id: Long,
    val inline: Boolean? = null,
    val size: Long? = null,
    val url: String? = null,
)

/*
 * Serializable text message content, encoded as "text", with optional route-point actions and an
 * optional HTML form.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("text")
internal data class Text(
    val text: String,
    val actions: List<RoutePoint>? = null,
    val htmlText: String? = null
) : MessageContent(
    MessageContentType.TEXT
)

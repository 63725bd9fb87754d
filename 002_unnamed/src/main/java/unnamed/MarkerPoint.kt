/*
 * A serializable route point of kind WEBVIEW, labelled "webview". It carries text, a uri, a
 * fallback, a default flag, an open-on-receive flag and a size. Metadata defaults to an empty map.
 */
package unnamed

import kotlin.collections.Map

@SerialLabel("webview")
@SerializableMarker
data class MarkerPoint(
    override val id: String,
    val metadata: Map<String, Any> = emptyMap(),
    val text: String?,
    val uri: String?,
    val fallback: String?,
    val default: Boolean,
    val openOnReceive: Boolean,
    val size: MessageActionSize2
) : RoutePoint(PointKind.WEBVIEW) {

    /**
     * The text names the value WebView rather than MarkerPoint, so logs show that label.
     */
    override fun toString(): String =
        "WebView(id=" + id +
            ", metadata=" + metadata +
            ", text=" + text +
            ", uri=" + uri +
            ", fallback=" + fallback +
            ", default=" + default +
            ", openOnReceive=" + openOnReceive +
            ", size=" + size +
            ")"
}

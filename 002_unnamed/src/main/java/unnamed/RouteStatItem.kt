/*
 * Carries a url, size and conversation id; toString labels the value OpenWebViewMessageReceived,
 * not RouteStatItem.
 */
package unnamed

data class RouteStatItem(val url: String, val size: MessageActionSize2, val conversationId: String) : JwtExpiryHandler() {

    override fun toString(): String =
        "OpenWebViewMessageReceived(url=$url, size=$size, conversationId=$conversationId)"
}

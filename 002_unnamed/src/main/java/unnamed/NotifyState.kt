/*
 * A request carrying a conversation id and an optional proactive message id.
 */
package unnamed

data class NotifyState(
  val conversationId: String,
  val proactiveMessageId: Int?,
) : ApiRequest() {
  override fun toString(): String =
    "ProactiveMessageReferral(conversationId=$conversationId, proactiveMessageId=$proactiveMessageId)"
}

/*
 * A request to send one message to the given conversation.
 */
package unnamed

data class SendMessage(
    val message: EssentialMessageData,
    val conversationId: String,
) : ApiRequest()

/*
 * Takes a sender's text, or a sender's event with its adapter node.
 */
package unnamed

interface ProducerCallback {
    suspend fun onText(text: String, sender: Sender)

    suspend fun onSenderEvent(sender: Sender, adapter: CallbackProducerAdapter)
}

/*
 * Suspending callbacks: one receives text with its sender, the other a sender alone.
 */
package unnamed

interface TextEventHandler {
    suspend fun onText(text: String, sender: Sender)

    suspend fun onSenderEvent(sender: Sender)
}

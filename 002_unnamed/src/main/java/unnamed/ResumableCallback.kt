/*
 * When run, dispatches the text to the owner's config: variant 0 sends a ConversationAddedEvent
 * and any other variant sends an IdState.
 */
package unnamed

class ResumableCallback(
    private val variant: Byte,
    private val owner: RealtimeSocket,
    private val text: String,
) {
    suspend fun run() {
        if (variant.toInt() == 0) {
            owner.config.dispatch(ConversationAddedEvent(text))
        } else {
            owner.config.dispatch(IdState(text))
        }
    }
}

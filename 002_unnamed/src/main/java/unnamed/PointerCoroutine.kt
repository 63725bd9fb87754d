/*
 * Runs one of two chat loads, chosen by id. Id 0 loads a conversation with its stats and the
 * current session, and any other id loads feedback for a conversation. Both read through
 * holder.holder.
 */
package unnamed

final class PointerCoroutine(private val id: Byte, private val holder: ChatConnectionManager, private val request: ApiRequest) {
    suspend operator fun invoke(): Any? {
        return when (id) {
            // If the request is not the type this branch expects, the cast throws
            // ClassCastException.
            0.toByte() -> loadConversation(request as ErrorState)
            else -> loadFeedback(request as OpeningState)
        }
    }

    suspend fun loadConversation(content: ErrorState): GalleryHolder {
            // Passes the stats map from the conversation store together with the error state's
            // code.
            val runningChatConversation = this.holder.holder.runningChatConversation(content.code, this.holder.conversationStore.getConversationStatsMap());
            val loadedState = LoadedState(runningChatConversation)
            val session = this.holder.holder.sessionSource.session();
            return GalleryHolder(loadedState, session);
    }

    suspend fun loadFeedback(content: OpeningState): FeedbackLoaded {
            val feedback = this.holder.holder.sendFeedback(content.id, content.value);
            val l = this.holder.holder.conversationById(content.id);
            // Priority comes from the first feedback item, so empty items make first() throw
            // NoSuchElementException.
            val i = feedback.items.first().feedbackSurfaceV2Priority;
            val feedbackLoaded = FeedbackLoaded(content.id, l, i, LoadedState(feedback.items));
            return feedbackLoaded;

    }
}

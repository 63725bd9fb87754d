package unnamed

import kotlinx.coroutines.withContext

class ConversationStore(
    private val database: Database,
    private val cache: ConversationCache,
    private val scope: StoreScope,
    private val messageStore: MessageStore,
    private val fileManager: FileManager
) {
    /** Clears the local stores and deletes the directory of the file manager. */
    suspend fun runSyncCycle() {
        // Each store is cleared on its own dispatcher, one after another. The directory deletion
        // runs on the caller's context.
        withContext(database.dispatcher) { database.clear() }
        withContext(cache.dispatcher) { cache.clear() }
        FileUtils.deleteDirectory(fileManager.getDirectory())

        withContext(messageStore.dispatcher) { messageStore.clear() }
    }

    /** Query all local caches for [Conversation] by [id]. Return null if none was found. */
    suspend fun findItemByName(id: String): Conversation? {
        // The cache is read only when the database returns null. A null cache or item list also
        // yields null.
        return withContext(database.dispatcher) { database.getConversation(id) } ?: run {
            withContext(cache.dispatcher) { cache.getConversations() }?.items?.firstOrNull { it.id == id }
        }
    }

    /** Save [item] to the database. */
    suspend fun saveItem(item: Conversation) {
        withContext(database.dispatcher) { database.save(item) }
    }
}

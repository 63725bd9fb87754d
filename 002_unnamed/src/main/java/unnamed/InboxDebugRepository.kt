package unnamed

import kotlinx.coroutines.flow.Flow

/** What the inbox dev tool reads and runs beside the inbox itself. */
interface InboxDebugRepository {
    suspend fun runForCurrentUser(block: suspend (String) -> Unit)

    fun observeDebugData(): Flow<Pair<List<InboxNotification>, InboxSettings>>
}

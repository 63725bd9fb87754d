/*
 * Runs one of two jobs for the notification inbox dev tool, chosen by mode. Mode 0 observes the
 * current user's stored notifications, mapped to domain objects on the debug repository's io
 * dispatcher, and combines them with the debug settings state. It passes each pair to
 * onDebugDataChanged, and this collect suspends for as long as the flows stay open. Any other mode
 * refreshes the inbox repository once, turns off the loading flag in the view model's state, and
 * shows a message if the refresh failed.
 */
package unnamed

import com.pelritor.notificationinbox.data.InboxDebugRepositoryImpl
import com.pelritor.notificationinbox.data.NotificationInboxRepositoryImpl
import com.pelritor.notificationinbox.presentation.devtool.NotificationInboxDevToolViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class InboxDevToolRefreshCoroutine(private val mode: Byte,
    private val model: NotificationInboxDevToolViewModel,) {

    suspend fun invokeSuspend(scope: CoroutineScope) {
        if (this.mode.toInt() == 0) {
            val debugRepository = model.inboxDebugRepository as InboxDebugRepositoryImpl
            // Without a signed-in user there is nothing to observe
            val notifications = debugRepository.environment.getUacfUserId()
                ?.let { userId ->
                    debugRepository.dao.observe(userId)
                        .map { entities -> entities.map { it.toDomain() } }
                        .flowOn(debugRepository.dispatchers.io)
                }
                ?: flowOf(emptyList())
            // combine waits until both flows have emitted once, then emits a new pair whenever
            // either one changes.
            combine(
                notifications,
                (model.inboxDebugRepository as InboxDebugRepositoryImpl).settingsStore.state
            ) { notificationList, settings ->
                notificationList to settings
            }.collect { (notificationList, settings) ->
                model.onDebugDataChanged(notificationList, settings)
            }
        } else {
            // refresh returns a Result, so a failure comes back as a value instead of being thrown
            // here.
            val result = (model.notificationInboxRepository as NotificationInboxRepositoryImpl).refresh(true)
            val state = model.mutableState
            // The compareAndSet loop retries if another writer changed the state between the read
            // and the write. copy changes only loading, so the other fields written meanwhile are
            // kept.
            while (true) {
                val value = state.value
                if (state.compareAndSet(value, value.copy(loading = false))) {
                    result.exceptionOrNull()
                        ?.let { model.showMessage("Refresh failed: " + it.message) }
                    return
                }
            }
        }
    }
}

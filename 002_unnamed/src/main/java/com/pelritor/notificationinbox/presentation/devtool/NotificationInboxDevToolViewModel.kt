package com.pelritor.notificationinbox.presentation.devtool

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelritor.notificationinbox.data.InboxDebugRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.InboxDebugRepository
import unnamed.InboxDevToolCoroutine
import unnamed.InboxNotification
import unnamed.InboxRepository
import unnamed.InboxSettings
import unnamed.InboxState
import unnamed.NotificationReadStatus

/**
 * The inbox dev tool: shows what the inbox stores and its settings, refreshes it on demand, and deletes, expires or
 * sets the status of the notifications selected.
 */
@HiltViewModel
class NotificationInboxDevToolViewModel @Inject constructor(
    val inboxDebugRepository: InboxDebugRepository,
    val notificationInboxRepository: InboxRepository,
) : ViewModel() {
    private val mutableState = MutableStateFlow(InboxState())

    val state: StateFlow<InboxState> = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            inboxDebugRepository.observeDebugData().collect { (notifications, settings) ->
                onDebugDataChanged(notifications, settings)
            }
        }
    }

    fun onDebugDataChanged(notifications: List<InboxNotification>, settings: InboxSettings) {
        // Selections whose notification vanished are dropped, so selectedIds is always a subset of the shown items.
        val ids = notifications.mapTo(HashSet()) { it.id }
        mutableState.update { it.copy(items = notifications, settings = settings, selectedIds = it.selectedIds.intersect(ids)) }
    }

    fun refresh() {
        mutableState.update { it.copy(isRefreshing = true, message = null) }
        viewModelScope.launch {
            val result = notificationInboxRepository.refresh(true)
            mutableState.update { it.copy(isRefreshing = false) }
            result.exceptionOrNull()?.let { showMessage("Refresh failed: " + it.message) }
        }
    }

    fun showMessage(message: String) {
        mutableState.update { it.copy(message = message) }
    }

    fun toggleSelection(id: String) {
        mutableState.update { it.copy(selectedIds = if (id in it.selectedIds) it.selectedIds - id else it.selectedIds + id) }
    }

    fun clearSelection() {
        mutableState.update { it.copy(selectedIds = emptySet()) }
    }

    fun deleteSelected() = runOnSelected(InboxDevToolCoroutine(this, 0))

    fun expireSelected() = runOnSelected(InboxDevToolCoroutine(this, 1))

    fun updateStatus(status: NotificationReadStatus) = runOnSelected { ids ->
        (inboxDebugRepository as InboxDebugRepositoryImpl).updateStatus(ids, status)
    }

    /** Hands the ids selected now to the repository task; the stored rows it changes come back through observeDebugData. */
    private fun runOnSelected(block: suspend (List<String>) -> Unit) {
        val ids = state.value.selectedIds.toList()
        viewModelScope.launch { block(ids) }
    }
}

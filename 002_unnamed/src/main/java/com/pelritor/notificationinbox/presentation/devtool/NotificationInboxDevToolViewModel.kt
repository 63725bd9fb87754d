package com.pelritor.notificationinbox.presentation.devtool

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.InboxDebugRepository
import unnamed.InboxNotification
import unnamed.InboxRepository
import unnamed.InboxSettings
import unnamed.InboxState

/** The inbox dev tool: shows what the inbox stores and its settings, and refreshes it on demand. */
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
        mutableState.update { it.copy(items = notifications, settings = settings) }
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
}

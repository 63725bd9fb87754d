package com.pelritor.notificationinbox.presentation.bell

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.FeatureAnalytics
import unnamed.InboxBellTapHandler
import unnamed.InboxRepository
import unnamed.NotificationReadStatus
import unnamed.UpdateAvailabilityProvider

/** The inbox bell of the toolbar: shows how many notifications are not read yet, and opens the inbox when tapped. */
@HiltViewModel
class InboxBellViewModel @Inject constructor(
    val inboxRepository: InboxRepository,
    val appUpdateStatus: UpdateAvailabilityProvider,
    val analytics: FeatureAnalytics,
) : ViewModel() {
    /** Emits once per bell tap; the bell's menu opens the inbox on each. */
    val uiState = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The notifications not read yet, new ones (pending) included, for the bell's badge. */
    val unreadCount: StateFlow<Int> = inboxRepository.observeNotifications()
        .map { items -> items.count { it.read != NotificationReadStatus.READ } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    fun onBellTapped(): Job = viewModelScope.launch { InboxBellTapHandler(this@InboxBellViewModel, 0).invoke(this) }

    fun simulateNewNotification(): Job = viewModelScope.launch { InboxBellTapHandler(this@InboxBellViewModel, 1).invoke(this) }
}

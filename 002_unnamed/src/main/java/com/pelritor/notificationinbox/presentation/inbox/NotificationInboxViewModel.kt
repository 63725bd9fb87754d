/*
 * Turns the inbox screen's events into work and exposes the results as a state flow plus a stream
 * of one-off effects. LoadInbox starts a single long-lived collection of the inbox, then refreshes
 * and opens it in that order; RefreshInbox only refreshes. Taps and deletes run an action object
 * built from the event, and a tap then posts a deep link effect. Every state change goes through
 * reduce. reduce, postEffect, trackFirstTap and the tapped-id set are public, and this view model
 * is handed to the helper objects that do the work.
 */
package com.pelritor.notificationinbox.presentation.inbox

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelritor.notificationinbox.domain.usecase.DeleteNotificationUseCase
import com.pelritor.notificationinbox.domain.usecase.OpenInboxUseCase
import com.pelritor.notificationinbox.domain.usecase.RefreshInboxUseCase
import com.pelritor.notificationinbox.domain.usecase.TapNotificationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AppVersion
import unnamed.ChallengeIdResolver
import unnamed.DeleteNotification
import unnamed.FeatureAnalytics
import unnamed.InboxEffect
import unnamed.InboxEvent
import unnamed.InboxNotification
import unnamed.InboxRepository
import unnamed.InboxUiState
import unnamed.InboxViewModelCoroutine
import unnamed.LoadInbox
import unnamed.NoAction
import unnamed.NotificationActionCoroutine
import unnamed.OnHoldBannerClicked
import unnamed.OpenDeepLink
import unnamed.OpenPlayStore
import unnamed.OpenSubscriptions
import unnamed.PremiumHoldStatus
import unnamed.RefreshInbox
import unnamed.TapNotification
import unnamed.UpdateAvailabilityProvider
import unnamed.UpdateBannerClicked

/** The notification inbox: its list from the repository, refreshed and opened on load, and the user's taps and deletes. */
@HiltViewModel
class NotificationInboxViewModel @Inject constructor(
    val repository: InboxRepository,
    val openUseCase: OpenInboxUseCase,
    val tapNotificationUseCase: TapNotificationUseCase,
    val deleteNotificationUseCase: DeleteNotificationUseCase,
    val refreshUseCase: RefreshInboxUseCase,
    val analyticsTracker: FeatureAnalytics,
    val challengeIdResolver: ChallengeIdResolver,
    val updateStatus: UpdateAvailabilityProvider,
    val premiumStatus: PremiumHoldStatus,
    val appVersion: AppVersion,
) : ViewModel() {
    private val state = MutableStateFlow<InboxUiState>(InboxUiState.Loading)
    /**
     * A buffered channel lets trySend return without suspending; effects sent while nothing
     * collects wait in the buffer, and receiveAsFlow gives each effect to one collector only.
     */
    private val effects = Channel<InboxEffect>(Channel.BUFFERED)
    private val body = InboxViewModelCoroutine()
    /**
     * The running collection; while it is set, further loads do not start another.
     */
    private var collecting: Job? = null

    /** The ids tapped while this view model lives, so that a first tap is told apart. */
    val tappedNotificationIds = HashSet<String>()

    fun uiState(): StateFlow<InboxUiState> = state.asStateFlow()

    fun effects(): Flow<InboxEffect> = effects.receiveAsFlow()

    fun onEvent(event: InboxEvent) {
        when (event) {
            LoadInbox -> load()
            RefreshInbox -> refresh()
            is TapNotification -> viewModelScope.launch {
                NotificationActionCoroutine(true, this@NotificationInboxViewModel, event.notification.id, event.notification, event.position)()
                // Posted only after the action object's call returns; a notification without a
                // body link yields NoAction.
                postEffect(event.notification.bodyLink?.let(::OpenDeepLink) ?: NoAction)
            }
            is DeleteNotification -> viewModelScope.launch {
                NotificationActionCoroutine(false, this@NotificationInboxViewModel, event.notification.id, event.notification, event.position)()
            }
            UpdateBannerClicked -> postEffect(OpenPlayStore)
            OnHoldBannerClicked -> postEffect(OpenSubscriptions)
        }
    }

    /** Starts showing the inbox (once), then fetches it and marks what it shows as seen. */
    private fun load() {
        if (collecting == null) collecting = viewModelScope.launch { body.collectInbox(this@NotificationInboxViewModel) }
        viewModelScope.launch {
            refreshNow()
            body.openInbox(this@NotificationInboxViewModel)
        }
    }

    private fun refresh() {
        viewModelScope.launch { refreshNow() }
    }

    private suspend fun refreshNow() {
        // Only a Success state gets the loading flag; Loading and other states are left as they
        // are.
        reduce { if (it is InboxUiState.Success) it.copy(isDatabaseUnreadLoading = true) else it }
        body.refreshInbox(this)
    }

    /**
     * MutableStateFlow.update retries when the value changes concurrently, so the reducer may run
     * more than once and should compute only from its argument.
     */
    fun reduce(reducer: (InboxUiState) -> InboxUiState) = state.update(reducer)

    fun postEffect(effect: InboxEffect) {
        effects.trySend(effect)
    }

    fun trackFirstTap(notification: InboxNotification, position: Int) {
        // The position is sent one higher: a tap on position 0 is reported as 1.
        analyticsTracker.trackEvent(
            "notification_first_tapped",
            mapOf("notification_id" to notification.id, "notification_position" to position + 1),
        )
    }
}

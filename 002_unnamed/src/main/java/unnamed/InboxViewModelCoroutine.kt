/*
 * Drives a NotificationInboxViewModel from outside it. collectInbox turns each emitted
 * notification list into an InboxUiState through the view model's reduce. openInbox runs the open
 * use case. refreshInbox forces a refresh and posts RefreshFailedEffect when the refresh fails.
 * collectInbox casts the repository to NotificationInboxRepositoryImpl, so it works only with that
 * implementation, and it suspends for as long as the flow keeps emitting.
 */
package unnamed

import com.pelritor.notificationinbox.data.NotificationInboxRepositoryImpl
import com.pelritor.notificationinbox.presentation.inbox.NotificationInboxViewModel

class InboxViewModelCoroutine {

    /**
     * An item counts as unread when its status is anything but READ, so a single such item makes
     * isDatabaseUnreadAvailable true, while an empty list yields Empty with no message and false.
     */
    suspend fun collectInbox(viewModel: NotificationInboxViewModel) {
        (viewModel.repository as NotificationInboxRepositoryImpl)
            .observeNotifications()
            .collect { items ->
                val unread = items.any { it.read != NotificationReadStatus.READ }

                viewModel.reduce { state ->
                    val listState = if (items.isEmpty()) {
                        InboxListState.Empty(message = null)
                    } else {
                        InboxListState.HasData(items = items)
                    }

                    // A Success state is copied so fields not set here are kept; any other state
                    // is replaced with a fresh Success. The banners follow the update and premium
                    // hold status at each emission.
                    if (state is InboxUiState.Success) {
                        state.copy(
                            inbox = listState,
                            isDatabaseUnreadAvailable = unread,
                            isDatabaseUnreadLoading = false,
                            showUpdateBanner = viewModel.updateStatus.isUpdateAvailable,
                            showOnHoldBanner = viewModel.premiumStatus.isPremiumOnHold,
                        )
                    } else {
                        InboxUiState.Success(
                            inbox = listState,
                            isDatabaseUnreadAvailable = unread,
                            isDatabaseUnreadLoading = false,
                            showUpdateBanner = viewModel.updateStatus.isUpdateAvailable,
                            showOnHoldBanner = viewModel.premiumStatus.isPremiumOnHold,
                        )
                    }
                }
            }
    }

    suspend fun openInbox(viewModel: NotificationInboxViewModel) {
        viewModel.openUseCase()
    }

    suspend fun refreshInbox(viewModel: NotificationInboxViewModel) {
        val result = viewModel.refreshUseCase
            .refresh(force = true)

        // This runs after the refresh returns, whether or not it succeeded, so the unread-loading
        // flag is cleared either way; states other than Success pass through unchanged.
        viewModel.reduce { state ->
            if (state is InboxUiState.Success) {
                state.copy(isDatabaseUnreadLoading = false)
            } else {
                state
            }
        }

        if (result.isFailure) {
            viewModel.postEffect(RefreshFailedEffect)
        }
    }
}

package unnamed

import com.pelritor.notificationinbox.data.NotificationInboxRepositoryImpl
import com.pelritor.notificationinbox.presentation.inbox.NotificationInboxViewModel

class InboxViewModelCoroutine {

    /**
     * Suspends for as long as the inbox flow emits; each emission rebuilds the whole list and
     * unread flag from scratch.
     */
    suspend fun collectInbox(viewModel: NotificationInboxViewModel) {
        (viewModel.repository as NotificationInboxRepositoryImpl)
            .observeInbox()
            .collect { messages ->
                val unread = messages.any { !it.isRead }
                val items = messages.map { message ->
                    InboxItemDomain(
                        id = message.id,
                        subject = message.subject,
                        body = message.body,
                        isRead = message.isRead,
                        createdAt = convertTimestamp(message.timestamp).toString(),
                        updatedAt = null
                    )
                }

                // An empty list becomes Empty instead of HasData, so the screen can show its empty
                // state.
                viewModel.reduce { state ->
                    val listState = if (items.isEmpty()) {
                        InboxListState.Empty(message = null)
                    } else {
                        InboxListState.HasData(items = items)
                    }

                    // A Success state is copied so fields not set here are kept; any other state
                    // is replaced with a fresh Success.
                    if (state is InboxUiState.Success) {
                        state.copy(
                            inbox = listState,
                            isDatabaseUnreadAvailable = unread,
                            isDatabaseUnreadLoading = false
                        )
                    } else {
                        InboxUiState.Success(
                            inbox = listState,
                            isDatabaseUnreadAvailable = unread,
                            isDatabaseUnreadLoading = false
                        )
                    }
                }
            }
    }

    suspend fun openInbox(viewModel: NotificationInboxViewModel) {
        viewModel.getOpenUseCase().invoke()
    }

    /**
     * A forced refresh clears the unread loading flag whether it succeeded or failed; new items
     * arrive through collectInbox, not from this result.
     */
    suspend fun refreshInbox(viewModel: NotificationInboxViewModel) {
        val result = viewModel.getRefreshUseCase()
            .refresh(force = true)

        viewModel.reduce { state ->
            if (state is InboxUiState.Success) {
                state.copy(isDatabaseUnreadLoading = false)
            } else {
                state
            }
        }

        // The failure effect is posted only after the loading flag is cleared, so the spinner
        // never stays on.
        if (result.isFailure) {
            viewModel.postEffect(RefreshFailedEffect)
        }
    }
}

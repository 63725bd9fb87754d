package unnamed

/** What the notification inbox screen shows. */
sealed interface InboxUiState {
    /** Before the inbox's first list arrives. */
    data object Loading : InboxUiState

    /** The inbox's list, its unread flag and its banners; the toolbar spinner goes once the state is here. */
    data class Success(
        val inbox: InboxListState,
        val isDatabaseUnreadAvailable: Boolean,
        val isDatabaseUnreadLoading: Boolean,
        val showUpdateBanner: Boolean = false,
        val showOnHoldBanner: Boolean = false,
    ) : InboxUiState, HideSpinner
}

/** A state in which the screen's toolbar spinner is hidden. */
interface HideSpinner

/** The inbox's list: empty, or the notifications to show. */
sealed interface InboxListState {
    data class Empty(val message: String?) : InboxListState

    data class HasData(val items: List<InboxNotification>) : InboxListState
}

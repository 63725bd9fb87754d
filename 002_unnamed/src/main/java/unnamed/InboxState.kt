package unnamed

/** What the inbox dev tool shows: the stored notifications, the ones selected, the inbox's settings, a refresh running, a message. */
data class InboxState(
    val items: List<InboxNotification> = emptyList(),
    val settings: InboxSettings = InboxSettings(),
    val isRefreshing: Boolean = false,
    val message: String? = null,
    val selectedIds: Set<String> = emptySet(),
)

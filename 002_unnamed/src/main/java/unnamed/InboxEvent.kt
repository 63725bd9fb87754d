package unnamed

/** What the notification inbox screen asks of its view model. */
sealed interface InboxEvent

data object LoadInbox : InboxEvent

data object RefreshInbox : InboxEvent

data class TapNotification(val notification: InboxNotification, val position: Int) : InboxEvent

data class DeleteNotification(val notification: InboxNotification, val position: Int) : InboxEvent

data object UpdateBannerClicked : InboxEvent

data object OnHoldBannerClicked : InboxEvent

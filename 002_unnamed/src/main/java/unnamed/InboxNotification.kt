package unnamed

/** A notification of the inbox as the screens show it. */
data class InboxNotification(
    val id: String,
    val read: NotificationReadStatus,
    val category: String?,
    val priority: Boolean,
    val createdAt: Long,
    val expiresAt: Long,
    val bodyText: String?,
    val bodyLink: String?,
    val imageUri: String?,
)

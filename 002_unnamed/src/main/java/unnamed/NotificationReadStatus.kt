package unnamed

/** The state column of inbox_notification: PENDING until the inbox is opened, UNREAD until tapped, then READ. */
enum class NotificationReadStatus {
    PENDING,
    UNREAD,
    READ;

    companion object {
        fun from(state: String): NotificationReadStatus = entries.firstOrNull { it.name == state } ?: UNREAD
    }
}

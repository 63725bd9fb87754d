package unnamed

/** The inbox's own settings: when it last fetched the notifications (null: never). */
data class InboxSettings(val lastRefreshedAt: Long? = null)

package unnamed

/** An account screen was shown for the given time, opened from the named screen. */
data class ScreenViewedEvent(
    val accountActionType: AccountActionType,
    val launchingScreenName: String?,
    val timeSpentInMillis: Long
)

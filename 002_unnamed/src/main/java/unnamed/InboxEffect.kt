package unnamed

/** One-off actions of the notification inbox that its screen carries out. */
sealed interface InboxEffect

data object OpenPlayStore : InboxEffect

data object OpenSubscriptions : InboxEffect

data object NoAction : InboxEffect

data object RefreshFailedEffect : InboxEffect

package unnamed

/** Signals that the push notification token has been prepared. */
data class PushTokenPrepared(
    val pushNotificationToken: String,
) : BaseResult()

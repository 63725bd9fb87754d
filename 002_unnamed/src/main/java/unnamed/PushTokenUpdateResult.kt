package unnamed

/**
 * Pairs a token update outcome with the push notification token it concerns.
 */
data class PushTokenUpdateResult(
    val result: TokenUpdateOutcome,
    val pushNotificationToken: String,
) : JwtExpiryHandler()

package unnamed

/** The screen-viewed event of the change-email screen, with how the user's email stood when it loaded. */
data class EmailVerificationEvent(
    val eventType: EmailVerificationEventType,
    val eventProperties: String?,
    val emailVerificationStateOnScreenLoad: EmailVerificationState,
    val hasPendingEmail: PendingEmailState,
    val impressionDurationMillis: Long
)

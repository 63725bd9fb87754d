package unnamed

/** Whether the user's primary email was verified when the change-email screen loaded. */
enum class EmailVerificationState {
    VERIFIED,
    UNVERIFIED
}

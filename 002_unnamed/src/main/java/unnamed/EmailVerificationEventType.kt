package unnamed

/** Which email screen an [EmailVerificationEvent] tells of. */
enum class EmailVerificationEventType {
    UPDATE_EMAIL
}

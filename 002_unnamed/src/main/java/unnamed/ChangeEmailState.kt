package unnamed

/** Where the user's email stands while the email verification screen shows. */
enum class ChangeEmailState {
    READY,
    EMAIL_CONFIRMED,
    EMAIL_NOT_CONFIRMED,
    CHANGE_EMAIL,
    CLICKED_CHANGE_EMAIL_LINK,
    STATUS_UNKNOWN,
    FAILED
}

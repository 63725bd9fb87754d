package unnamed

/** Whether the user had an email change waiting for confirmation when the change-email screen loaded. */
enum class PendingEmailState {
    TRUE,
    FALSE
}

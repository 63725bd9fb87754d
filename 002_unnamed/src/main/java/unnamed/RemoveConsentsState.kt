package unnamed

/**
 * State of the Remove Consent Choices screen.
 */
sealed class RemoveConsentsState {
    object Initial : RemoveConsentsState()
}

package unnamed

/**
 * What the user does on the Remove Consent Choices screen.
 */
sealed class RemoveConsentsEvent {
    object ConfirmRemoveEvent : RemoveConsentsEvent()

    object CancelRemoveEvent : RemoveConsentsEvent()

    object ExportHelpTapped : RemoveConsentsEvent()

    object BackEvent : RemoveConsentsEvent()
}

package unnamed

/**
 * One-off effects that the Remove Consent Choices screen carries out.
 */
sealed class RemoveConsentsEffect {
    object ConfirmRemoveEffect : RemoveConsentsEffect()

    object CancelRemoveEffect : RemoveConsentsEffect()

    object ExportHelpEffect : RemoveConsentsEffect()

    object BackEffect : RemoveConsentsEffect()
}

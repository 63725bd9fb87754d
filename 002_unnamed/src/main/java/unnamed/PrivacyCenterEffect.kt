package unnamed

/**
 * One-off effects that the privacy centre's main screen carries out.
 */
sealed class PrivacyCenterEffect {
    object ReloadEffect : PrivacyCenterEffect()

    object ViewSettingsEffect : PrivacyCenterEffect()

    object PrivacyChoicesEffect : PrivacyCenterEffect()

    data class ShowError(val message: String, val error: Throwable) : PrivacyCenterEffect()
}

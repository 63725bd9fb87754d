/*
 * User actions on the privacy centre's main screen, as singletons compared by identity; only
 * CountrySelected carries data.
 */
package unnamed

/**
 * What the user does on the privacy centre's main screen.
 */
sealed class PrivacyCenterEvent {
    object ReloadRequested : PrivacyCenterEvent()

    object ViewSettingsRequested : PrivacyCenterEvent()

    object PrivacyChoicesTapped : PrivacyCenterEvent()

    object PrivacyPolicyTapped : PrivacyCenterEvent()

    object TermsOfUseTapped : PrivacyCenterEvent()

    object CountryPickerOpened : PrivacyCenterEvent()

    /**
     * Holds the picked region itself, so two events are equal when their regions are equal.
     */
    data class CountrySelected(val countryRegion: CountryRegion) : PrivacyCenterEvent()

    object ConfirmCountryChange : PrivacyCenterEvent()

    object CancelCountryChange : PrivacyCenterEvent()
}

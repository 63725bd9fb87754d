/*
 * Either the empty start, the loaded settings with their country list and any pending country
 * change, or an error with its message and cause.
 */
package unnamed

import com.pelritor.privacy.domain.model.PrivacySettings

/**
 * State of the privacy centre's main screen.
 */
sealed class PrivacyCenterState {
    object Initial : PrivacyCenterState()

    data class PrivacySettingsSuccess(
        val privacySettings: PrivacySettings,
        val availableCountries: List<CountryRegion>,
        val isUpdatingCountry: Boolean,
        val pendingCountryRegion: CountryRegion?,
        val showCountryChangeDialog: Boolean,
    ) : PrivacyCenterState()

    data class Error(val message: String, val error: Throwable) : PrivacyCenterState()
}

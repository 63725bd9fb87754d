/*
 * Carries the privacy screen's loaded state: the settings, the country-change flags and choices,
 * and consent and row visibility.
 */
package unnamed

data class PrivacySettingsSuccess(
    val privacySettings: PrivacySettings,
    val isUpdatingCountry: Boolean,
    val showCountryChangeDialog: Boolean,
    val pendingCountryRegion: CountryRegion?,
    val availableCountries: List<CountryRegion>,
    val hasConsents: Boolean,
    val showPrivacyChoicesRow: Boolean
) : PrivacyUiState() {

    /**
     * The text begins with Success rather than the class name, so logs show the state name.
     */
    override fun toString(): String =
        "Success(privacySettings=$privacySettings, isUpdatingCountry=$isUpdatingCountry, " +
            "showCountryChangeDialog=$showCountryChangeDialog, pendingCountryRegion=$pendingCountryRegion, " +
            "availableCountries=$availableCountries, hasConsents=$hasConsents, " +
            "showPrivacyChoicesRow=$showPrivacyChoicesRow)"
}

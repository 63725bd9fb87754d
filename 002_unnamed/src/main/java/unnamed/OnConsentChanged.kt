package unnamed

/**
 * Consent event saying whether the consent with the given id was granted.
 */
data class OnConsentChanged(val consentId: String, val isGranted: Boolean) : ConsentEvent()

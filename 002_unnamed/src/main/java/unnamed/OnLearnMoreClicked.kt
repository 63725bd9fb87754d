package unnamed

/**
 * @property consentId The ID of the consent whose "learn more" was clicked
 */
public data class OnLearnMoreClicked(public val consentId: String) : ConsentEvent()

package unnamed

/**
 * Data class representing the consent status.
 * @property consentId Identifier of the consent.
 * @property title Title of the consent.
 * @property isGranted true if the user has granted consent.
 * @property lastUpdated Time of the last update, if it has been set.
 * @property consentText Text to be displayed to the user for consent.
 * @property contentUrl Optional url with additional information for the user.
 */
public data class ConsentStatus(
    public val consentId: String,
    public val title: String,
    public val isGranted: Boolean,
    public val lastUpdated: Long?,
    public val consentText: String,
    public val contentUrl: String?
)

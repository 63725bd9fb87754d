/*
 * Data class holding a region, a consent list, a required-consents flag and an optional timestamp.
 */
package unnamed

data class PrivacySettings2(
    val countryRegion: CountryRegion,
    val consents: List<ConsentStatus>,
    val hasAcceptedRequiredConsents: Boolean,
    val lastUpdated: Long?,
) {
    /**
     * An empty consents list returns true, because all holds when no element fails.
     */
    fun hasAcceptedAllConsents(): Boolean {
        return consents.all { it.isGranted }
    }

    override fun toString(): String {
        return "PrivacySettings(countryRegion=" + countryRegion + ", consents=" + consents +
            ", hasAcceptedRequiredConsents=" + hasAcceptedRequiredConsents + ", lastUpdated=" + lastUpdated + ")"
    }
}

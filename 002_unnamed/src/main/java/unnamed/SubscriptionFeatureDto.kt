/*
 * Maps a feature id and its descriptions from JSON; both may be null.
 */
package unnamed

data class SubscriptionFeatureDto(
    @JsonField("featureId") var featureId: String?,
    @JsonField("featureDescriptions") var featureDescriptions: List<FeatureDescriptionDto>?,
)

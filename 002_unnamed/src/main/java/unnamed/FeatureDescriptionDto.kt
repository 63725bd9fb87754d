/*
 * Holds optional text and its language, mapped to the JSON keys "text" and "language".
 */
package unnamed

data class FeatureDescriptionDto(
    @JsonKey("text")
    val text: String? = null,
    @JsonKey("language")
    val language: String? = null
)

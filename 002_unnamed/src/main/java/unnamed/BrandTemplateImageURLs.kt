package unnamed

/**
 * Container for links to assets such as images.
 *
 * @property keyArt URL link to an object's key art.
 */
data class BrandTemplateImageURLs(
    @JsonName(name = "key_art")
    @Exposed
    val keyArt: String?
)

package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Container for links to assets such as images.
 *
 * @property keyArt URL link to an object's key art.
 */
data class BrandTemplateImageURLs(
    @SerializedName("key_art")
    @Expose
    val keyArt: String?
)

/*
 * Gson maps the JSON key "text" onto text, which defaults to null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PlainTextDto(
    @SerializedName("text") val text: String? = null
)

package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Response with a list of json web keys
 */
class KeyListResponse {
    @SerializedName("keys")
    @Expose
    private var keys: List<JsonWebKey>? = null

    /**
     * Null when the JSON had no keys field.
     */
    fun getKeys(): List<JsonWebKey>? {
        return keys
    }
}
